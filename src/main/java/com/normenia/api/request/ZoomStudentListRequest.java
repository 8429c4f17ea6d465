/*
 * Has the same fields and argument order as GetAbsenteesRequest: token, user id, video id and
 * login type, stored unchanged.
 */
package com.normenia.api.request;

public class ZoomStudentListRequest {
    String token, user_id, video_id, login_type;

    public ZoomStudentListRequest(String token, String user_id, String video_id, String login_type) {
        this.token = token;
        this.user_id = user_id;
        this.video_id = video_id;
        this.login_type = login_type;
    }
}
