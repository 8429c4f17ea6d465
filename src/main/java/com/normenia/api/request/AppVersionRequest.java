/*
 * Version-check request with fixed os_type 1 and version 209, plus an auth_token computed from
 * both.
 */
package com.normenia.api.request;

import com.normenia.global.MyFunctions;

public class AppVersionRequest {

    int os_type = 1;
    int currentVersion = 209;
    String auth_token;

    public AppVersionRequest() {
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + os_type + currentVersion);
    }
}
