/*
 * Derives auth_token from the given section id alone, so the id must be set first.
 */
package com.normenia.api.request;

import com.normenia.global.MyFunctions;

public class ListStudentsRequest {
    String section_id, auth_token;

    public ListStudentsRequest(String section_id) {
        this.section_id = section_id;
        auth_token = MyFunctions.md5("AUTH_SALT_PLACEHOLDER" + section_id);
    }
}
