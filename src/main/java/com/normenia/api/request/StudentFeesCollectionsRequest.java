/*
 * Request for fee collections on a given date, with an optional counter_login_id. Both
 * constructors derive the same auth_token from user id, user type id and date.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class StudentFeesCollectionsRequest {
    String user_id,user_type_id,auth_token;
    int counter_login_id;
    String date;

    public StudentFeesCollectionsRequest(Context context, String date, int counter_login_id) {
        user_id = MyFunctions.getSharedPrefs(context, "from_user_id", "");
        user_type_id = MyFunctions.getSharedPrefs(context, "from_user_type_id", "");
        this.date = date;
        this.counter_login_id = counter_login_id;
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + user_id + user_type_id + date);
    }
    /**
     * Without a counter id, counter_login_id keeps Java's default of 0, so it is still present
     * with value 0 wherever the fields are read.
     */
    public StudentFeesCollectionsRequest(Context context, String date) {
        user_id = MyFunctions.getSharedPrefs(context, "from_user_id", "");
        user_type_id = MyFunctions.getSharedPrefs(context, "from_user_type_id", "");
        this.date = date;
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + user_id + user_type_id + date);
    }
}
