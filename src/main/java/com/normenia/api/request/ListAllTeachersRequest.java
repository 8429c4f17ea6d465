/*
 * Takes the login id from shared preferences and the active flag from the caller, then derives
 * auth_token from both, in that order.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class ListAllTeachersRequest {
    String login_id, is_active, auth_token;

    public ListAllTeachersRequest(Context context, String is_active) {
        login_id = MyFunctions.getSharedPrefs(context, "login_id", "");
        this.is_active = is_active;
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + login_id + is_active);
    }
}
