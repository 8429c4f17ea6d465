package com.roughike.bottombar;

/** Stand-in for roughike's tab listener: told the id of the tab that is selected. */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
