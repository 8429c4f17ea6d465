/*
 * Request for fee details of one schedule and class, filled from saved user values, the two
 * arguments and a saved fees_details_type.
 */
package com.normenia.api.request;

import android.content.Context;

import com.normenia.global.MyFunctions;

public class FeeDetailsByScheduleAndClassRequest {
    String user_id, user_type_id, schedule_id, class_id,type, auth_token;

    public FeeDetailsByScheduleAndClassRequest(Context context, String schedule_id,String class_id) {
        user_id = MyFunctions.getSharedPrefs(context, "from_user_id", "");
        user_type_id = MyFunctions.getSharedPrefs(context, "from_user_type_id", "");
        this.schedule_id = schedule_id;
        this.class_id = class_id;
        this.type = MyFunctions.getSharedPrefs(context, "fees_details_type", "");
        // type is sent but is not part of the token. The token input is user id, user type id,
        // schedule_id and class_id, joined with no separator.
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + user_id + user_type_id + schedule_id+class_id);
    }
}
