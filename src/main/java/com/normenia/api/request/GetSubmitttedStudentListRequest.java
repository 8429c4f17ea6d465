/*
 * Stores the user id, login type, token, assignment, standard and section as given; the token is
 * the third constructor argument here, not the first as in the sibling requests.
 */
package com.normenia.api.request;

public class GetSubmitttedStudentListRequest {
    String user_id, login_type, token, assignment_id, standard_id, section_id;

    public GetSubmitttedStudentListRequest(String user_id, String login_type, String token, String assignment_id, String standard_id, String section_id) {
        this.user_id = user_id;
        this.login_type = login_type;
        this.token = token;
        this.assignment_id = assignment_id;
        this.standard_id = standard_id;
        this.section_id = section_id;
    }
}
