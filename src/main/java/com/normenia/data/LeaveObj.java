/*
 * Carries one leave application as five read-only text fields. Nothing here assigns them, so each
 * stays null unless filled by reflection, and the getters return them unchecked.
 */
package com.normenia.data;

/** A student's leave application; the image path is relative to R.string.image_base_url. */
public class LeaveObj {

    private String student_name, student_roll_no, image_path, date_of_application, reason;

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_roll_no() {
        return student_roll_no;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getDate_of_application() {
        return date_of_application;
    }

    public String getReason() {
        return reason;
    }
}
