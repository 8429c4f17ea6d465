/*
 * Lists student rows; this ParametersBean is also the item type of
 * GetOptionWiseStudentListResponse and OnlineTestAbsenteesListResponse, so changing it changes
 * those too.
 */
package com.normenia.api.response;

/** Students of a class with whether each has answered or viewed. */
public class GetSubmitttedStudentListResponse extends ListResponse<GetSubmitttedStudentListResponse.ParametersBean> {

    public static class ParametersBean {
        /**
         * All six values are strings; is_answered and is_viewed are flags held as text.
         */
        private String student_id, first_name, roll_number, image_path, is_answered, is_viewed;

        public String getStudent_id() {
            return student_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getRoll_number() {
            return roll_number;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getIs_answered() {
            return is_answered;
        }

        public String getIs_viewed() {
            return is_viewed;
        }
    }
}
