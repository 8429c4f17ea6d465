package com.normenia.api.response;

/** The school's fee counters, each known by the login of the staff member who runs it. */
public class CounterListResponse extends ListResponse<CounterListResponse.ParametersBean> {

    public static class ParametersBean {
        /**
         * An int, unlike most ids here. A non-numeric value in the reply makes Gson fail on the
         * whole list.
         */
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
