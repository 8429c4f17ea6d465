/*
 * Carries a token, user id, student id and video id as given, in package-private fields with no
 * getters or checks.
 */
package com.normenia.api.request;

public class AllowRetryTestRequest {
    String token, user_id, student_id, video_id;

    public AllowRetryTestRequest(String token, String user_id, String student_id, String video_id) {
        this.token = token;
        this.user_id = user_id;
        this.student_id = student_id;
        this.video_id = video_id;
    }
}
