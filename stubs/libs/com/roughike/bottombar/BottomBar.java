package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for roughike's BottomBar (not served by any registry): a row of BottomBarTab children,
 * the first one selected. Setting the listener reports the selected tab; a tap selects its tab.
 */
public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private BottomBarTab current;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        final BottomBarTab tab = (BottomBarTab) child;
        // Tapping the current tab reports it again; roughike's bar calls a reselect listener
        // instead.
        tab.setOnClickListener(v -> select(tab));
        if (current == null) {
            current = tab;
            tab.setSelected(true);
        }
    }

    private void select(BottomBarTab tab) {
        current.setSelected(false);
        current = tab;
        tab.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(tab.getId());
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        select(current);
    }

    public BottomBarTab getCurrentTab() {
        return current;
    }
}
