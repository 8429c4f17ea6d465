package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Google Cloud Messaging (play-services-gcm is not served, and the push service is a
 * device service): registration always fails, as on a device with no push service.
 */
public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public String register(String... senderIds) throws IOException {
        // Always throws; the real call returns a registration id when the push service answers.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
