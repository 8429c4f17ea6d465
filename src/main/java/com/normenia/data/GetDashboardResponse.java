/*
 * Holds the dashboard reply as plain read-only data: a success flag and a list of Parameter
 * records, each a flat row of text values plus one int. Nothing in this code assigns any field, so
 * each value keeps its Java default (false, null or 0) unless a reflection-based JSON mapper fills
 * it by matching field names. The getters return the stored values as they are, with no parsing or
 * checks, so callers convert the numeric and flag strings themselves and must handle null.
 */
package com.normenia.data;

import java.util.List;

/** The figures and settings that fill a dashboard's header and tile backs. */
public class GetDashboardResponse {

    /**
     * Stays false when the reply carries no success value, so a missing flag reads as failure.
     */
    private boolean success;
    /**
     * Null, not empty, when the reply has no parameters, so check it before indexing.
     */
    private List<Parameter> parameters;

    public boolean getSuccess() {
        return success;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    /**
     * One record of the parameter list, with no nested objects.
     */
    public static class Parameter {
        /**
         * Every figure here is kept as text, whether it is a count, an amount, a date or a yes/no
         * flag, so callers parse it and must expect null or non-numeric text.
         */
        private String image_path, roll_number, is_qr_code_activated, incharge_class, status_bar_color, action_bar_color, facebookUrl, email_id, std_name, sec_name, academicDescription, amount, smartClassUserId, standard_id, section_id, is_attendance_punched, forenoon_leave_type, total_students_present, homeworks_punched, total_inbox_messages_sent, payment_date, total_fees_collection, nextHoliday, holidayDate, time_table_name, total_bus_in_school, eventDate, nextEvent, total_staffs_in_school, total_students_in_school, no_of_sections, punched_class_test_count;
        /**
         * The only numeric field, so an absent value reads as 0 rather than null.
         */
        private int is_college;

        public int getIs_college() {
            return is_college;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getRoll_number() {
            return roll_number;
        }

        public String getIs_qr_code_activated() {
            return is_qr_code_activated;
        }

        public String getIncharge_class() {
            return incharge_class;
        }

        public String getStatus_bar_color() {
            return status_bar_color;
        }

        public String getAction_bar_color() {
            return action_bar_color;
        }

        public String getFacebookUrl() {
            return facebookUrl;
        }

        public String getEmail_id() {
            return email_id;
        }

        public String getStd_name() {
            return std_name;
        }

        public String getSec_name() {
            return sec_name;
        }

        public String getAcademicDescription() {
            return academicDescription;
        }

        public String getAmount() {
            return amount;
        }

        public String getSmartClassUserId() {
            return smartClassUserId;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getIs_attendance_punched() {
            return is_attendance_punched;
        }

        public String getForenoon_leave_type() {
            return forenoon_leave_type;
        }

        public String getTotal_students_present() {
            return total_students_present;
        }

        public String getHomeworks_punched() {
            return homeworks_punched;
        }

        public String getTotal_inbox_messages_sent() {
            return total_inbox_messages_sent;
        }

        public String getPayment_date() {
            return payment_date;
        }

        public String getTotal_fees_collection() {
            return total_fees_collection;
        }

        public String getNextHoliday() {
            return nextHoliday;
        }

        public String getHolidayDate() {
            return holidayDate;
        }

        public String getTime_table_name() {
            return time_table_name;
        }

        public String getTotal_bus_in_school() {
            return total_bus_in_school;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getNextEvent() {
            return nextEvent;
        }

        public String getTotal_staffs_in_school() {
            return total_staffs_in_school;
        }

        public String getTotal_students_in_school() {
            return total_students_in_school;
        }

        public String getNo_of_sections() {
            return no_of_sections;
        }

        /**
         * Like the other counts, this is a string, so compare or parse it rather than using it as
         * a number.
         */
        public String getPunched_class_test_count() {
            return punched_class_test_count;
        }
    }
}
