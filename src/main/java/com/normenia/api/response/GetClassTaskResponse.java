/*
 * Reads one object with an int assignment id and a list of option rows; each row's answered count
 * and MCQ id arrive as strings.
 */
package com.normenia.api.response;

import java.util.List;

/** A post's multiple-choice task: each option with how many answered it. */
public class GetClassTaskResponse extends ParametersResponse<GetClassTaskResponse.Parameters> {

    public static class Parameters {
        private int assignment_id;
        private List<options_name_params> options_name_params;

        public int getAssignment_id() {
            return assignment_id;
        }

        public List<options_name_params> getOptions_name_params() {
            return options_name_params;
        }
    }

    /**
     * The nested type shares its name with the list field in Parameters, so both are spelled
     * options_name_params.
     */
    public static class options_name_params {
        private String option, answered_count, mcq_id;

        public String getOption() {
            return option;
        }

        /**
         * answered_count is text, so parse it before doing any arithmetic.
         */
        public String getAnswered_count() {
            return answered_count;
        }

        public String getMcq_id() {
            return mcq_id;
        }
    }
}
