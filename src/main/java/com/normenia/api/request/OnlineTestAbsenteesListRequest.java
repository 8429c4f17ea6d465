/*
 * Holds a token, user id, login type, video id and the class's standard and section, each copied
 * from the constructor with no checks or derived values.
 */
package com.normenia.api.request;

public class OnlineTestAbsenteesListRequest {
    String token, user_id, login_type, video_id, standard_id, section_id;

    public OnlineTestAbsenteesListRequest(String token, String user_id, String login_type, String video_id, String standard_id, String section_id) {
        this.token = token;
        this.user_id = user_id;
        this.login_type = login_type;
        this.video_id = video_id;
        this.standard_id = standard_id;
        this.section_id = section_id;
    }
}
