/*
 * Each teacher in the list carries only a first name; no other reply keys are kept.
 */
package com.normenia.api.response;

public class ListAllTeachersResponse extends ListResponse<ListAllTeachersResponse.ParametersBean> {

    public static class ParametersBean {
        private String first_name;

        public String getFirst_name() {
            return first_name;
        }
    }
}
