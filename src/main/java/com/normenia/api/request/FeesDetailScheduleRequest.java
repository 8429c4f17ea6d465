/*
 * Request for one schedule's fee details, combining saved user values with the given schedule_id
 * and counter_login_id.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class FeesDetailScheduleRequest {
    String user_id, user_type_id, schedule_id, auth_token;
    int counter_login_id;

    public FeesDetailScheduleRequest(Context context, String schedule_id, int counter_login_id) {
        user_id = MyFunctions.getSharedPrefs(context, "from_user_id", "");
        user_type_id = MyFunctions.getSharedPrefs(context, "from_user_type_id", "");
        this.schedule_id = schedule_id;
        this.counter_login_id = counter_login_id;
        // counter_login_id is carried but left out of the token, which covers only the two user
        // values and schedule_id.
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + user_id + user_type_id + schedule_id);
    }
}
