/*
 * Bundles a token, user id, login type, MCQ id and assignment id; the constructor copies each
 * argument as is, with no validation.
 */
package com.normenia.api.request;

public class GetMcqStudentListRequest {
    String token, user_id, login_type, mcq_id, assignment_id;

    public GetMcqStudentListRequest(String token, String user_id, String login_type, String mcq_id, String assignment_id) {
        this.token = token;
        this.user_id = user_id;
        this.login_type = login_type;
        this.mcq_id = mcq_id;
        this.assignment_id = assignment_id;
    }
}
