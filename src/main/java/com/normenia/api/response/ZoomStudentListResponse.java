/*
 * Lists the students of a live session, each with a name, admission number, photo path, is_attend
 * flag and joined date, all as strings.
 */
package com.normenia.api.response;

/** A class's students with whether and when each joined a live interaction. */
public class ZoomStudentListResponse extends ListResponse<ZoomStudentListResponse.ParametersBean> {

    public static class ParametersBean {
        /**
         * joined_date is unparsed text and stays null when the key is missing.
         */
        private String first_name, admission_number, image_path, is_attend, joined_date;

        public String getFirst_name() {
            return first_name;
        }

        public String getAdmission_number() {
            return admission_number;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getIs_attend() {
            return is_attend;
        }

        public String getJoined_date() {
            return joined_date;
        }
    }
}
