/*
 * Builds a MaterialDrawer side drawer for the given activity. Its account header shows one
 * profile, whose name is read from shared preferences under "name" and falls back to "Student".
 * setUpNavigationDrawer must run before openDrawer, closeDrawer or isDrawerOpen, because those
 * three call straight into the drawer it assigns.
 */
package com.normenia.global;

import android.app.Activity;
import android.os.Bundle;

import com.davinder.bdpssamanafs.R;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;

/** The dashboard's side drawer, headed by the saved user's name. */
public class NavigationDrawer {

    private final Activity activity;
    /**
     * Null until setUpNavigationDrawer runs; every other method dereferences it.
     */
    private Drawer drawer;

    public NavigationDrawer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both the header builder and the drawer builder get savedInstanceState, so each can restore
     * its own state when the activity is recreated.
     */
    public void setUpNavigationDrawer(Bundle savedInstanceState) {
        drawer = new DrawerBuilder()
                .withActivity(activity)
                .withAccountHeader(new AccountHeaderBuilder()
                        .withActivity(activity)
                        .withHeaderBackground(R.color.colorPrimary)
                        .addProfiles(new ProfileDrawerItem().withName(MyFunctions.getSharedPrefs(activity, "name", "Student")))
                        .withSavedInstance(savedInstanceState)
                        .build())
                .withSavedInstance(savedInstanceState)
                .build();
    }

    public void openDrawer() {
        drawer.openDrawer();
    }

    public void closeDrawer() {
        drawer.closeDrawer();
    }

    public boolean isDrawerOpen() {
        return drawer.isDrawerOpen();
    }
}
