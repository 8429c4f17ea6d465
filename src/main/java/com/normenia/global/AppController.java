/*
 * Runs as the Application: onCreate stores the instance in a static field and initialises
 * ActiveAndroid's cache, Firebase and Dexter before any screen starts. The Volley queue is built
 * lazily on first use and then shared by every request added through addToRequestQueue.
 */
package com.normenia.global;

import android.app.Application;

import com.activeandroid.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.karumi.dexter.Dexter;

/** The application: holds the Volley request queue and starts the libraries the screens use. */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Cache.initialize(this);
        FirebaseApp.initializeApp(this);
        Dexter.initialize(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
