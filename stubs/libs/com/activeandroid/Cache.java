package com.activeandroid;

import android.content.Context;

/** Stand-in for ActiveAndroid's Cache (not served by any registry): holds the application context. */
public final class Cache {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
