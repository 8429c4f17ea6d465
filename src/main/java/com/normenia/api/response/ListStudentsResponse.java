package com.normenia.api.response;

import java.util.List;

public class ListStudentsResponse {

    private boolean success;
    private String message;
    private List<ParametersBean> parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ParametersBean> getParameters() {
        return parameters;
    }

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
