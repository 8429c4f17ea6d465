/*
 * Holds the six values a caller passes (token, user, video, title, assignment and topic) unchanged
 * in package-private fields; nothing is checked or derived.
 */
package com.normenia.api.request;

public class GetOptionWiseStudentListRequest {
    String token, user_id, video_id, title, assignment_id, topic;

    public GetOptionWiseStudentListRequest(String token, String user_id, String video_id, String title, String assignment_id, String topic) {
        this.token = token;
        this.user_id = user_id;
        this.video_id = video_id;
        this.title = title;
        this.assignment_id = assignment_id;
        this.topic = topic;
    }
}
