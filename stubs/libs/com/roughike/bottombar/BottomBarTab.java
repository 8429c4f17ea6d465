package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for roughike's BottomBarTab: a labelled tab drawn in its active or inactive colour. */
public class BottomBarTab extends TextView {

    private int activeColor = 0xFFFFFFFF;
    private int inActiveColor = 0x99FFFFFF;

    /**
     * The library's tab is a LinearLayout with an icon and a title; this one is a plain TextView.
     */
    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(inActiveColor);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? activeColor : inActiveColor);
    }

    public void setActiveColor(int color) {
        activeColor = color;
        setSelected(isSelected());
    }

    public void setInActiveColor(int color) {
        inActiveColor = color;
        setSelected(isSelected());
    }
}
