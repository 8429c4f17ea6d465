/*
 * Combines the stored user and user-type ids with the caller's date, and auth_token covers all
 * three, so the token depends on the exact date string passed.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class StaffDashboardRequest {
    String user_id, user_type_id, date, auth_token;

    public StaffDashboardRequest(Context context, String date) {
        user_id = MyFunctions.getSharedPrefs(context, "from_user_id", "");
        user_type_id = MyFunctions.getSharedPrefs(context, "from_user_type_id", "");
        this.date = date;
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + user_id + user_type_id + date);
    }
}
