/*
 * Needs only a Context: the sub-admin id is the stored login_id, and auth_token is MyFunctions.md5
 * of a fixed prefix plus that id.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class ListAllTeachersSubAdminRequest {
    String sub_admin_login_id, auth_token;

    public ListAllTeachersSubAdminRequest(Context context) {
        sub_admin_login_id = MyFunctions.getSharedPrefs(context, "login_id", "");
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + sub_admin_login_id);
    }
}
