package com.normenia.api.response;

import java.util.List;

/** The school's fee counters, each known by the login of the staff member who runs it. */
public class CounterListResponse {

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
        private int counter_login_id;
        private String counter_name;

        public int getCounter_login_id() {
            return counter_login_id;
        }

        public String getCounter_name() {
            return counter_name;
        }
    }
}
