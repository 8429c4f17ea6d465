/*
 * Each row pairs a first name with an int student id, which reads as 0 if absent.
 */
package com.normenia.api.response;

public class ListStudentsResponse extends ListResponse<ListStudentsResponse.ParametersBean> {

    public static class ParametersBean {
        private String first_name;
        private int student_id;

        public String getFirst_name() {
            return first_name;
        }

        public int getStudent_id() {
            return student_id;
        }
    }
}
