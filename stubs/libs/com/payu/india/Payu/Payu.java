package com.payu.india.Payu;

import android.content.Context;

/** Stand-in for PayU's SDK entry point (PayU is not served by any registry): holds the context. */
public class Payu {

    private static Context context;

    public static void setInstance(Context context) {
        Payu.context = context.getApplicationContext();
    }
}
