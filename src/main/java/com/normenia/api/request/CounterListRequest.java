/*
 * Request holding the saved login_id and an auth_token from MyFunctions.md5 over a fixed prefix
 * plus that id.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class CounterListRequest {

    String login_id,auth_token;

    public CounterListRequest(Context context){
        login_id=MyFunctions.getSharedPrefs(context,"login_id","");
        auth_token= MyFunctions.md5("AUTH_SALT_PLACEHOLDER"+login_id);
    }

}
