/*
 * Reads the user and user-type ids from shared preferences rather than taking them as arguments,
 * then derives auth_token from them, so the token line must stay after both reads.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class GetModulesRequest {
    String user_id, user_type_id, auth_token;

    public GetModulesRequest(Context context) {
        user_id = MyFunctions.getSharedPrefs(context, "from_user_id", "");
        user_type_id = MyFunctions.getSharedPrefs(context, "from_user_type_id", "");
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + user_id + user_type_id);
    }
}
