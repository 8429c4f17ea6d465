/*
 * Reply listing students with a presence flag each. Gson maps the snake_case keys to the camelCase
 * fields named in each @SerializedName.
 */
package com.normenia.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffViewStudentAttendenceResponse {

    private Boolean success;
    private String message;
    private List<Parameter> parameters = null;

    /**
     * Returns a Boolean that is null when the key is missing, so unboxing it directly in an if
     * throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }


    public String getMessage() {
        return message;
    }


    public List<Parameter> getParameters() {
        return parameters;
    }


    public class Parameter {

        @SerializedName("student_id")
        private Integer studentId;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("is_present")
        private Integer isPresent;

        public Integer getStudentId() {
            return studentId;
        }

        public String getFirstName() {
            return firstName;
        }

        public Integer getIsPresent() {
            return isPresent;
        }

        /**
         * isPresent is the only field here with a setter.
         */
        public void setIsPresent(Integer isPresent) {
            this.isPresent = isPresent;
        }
    }
}
