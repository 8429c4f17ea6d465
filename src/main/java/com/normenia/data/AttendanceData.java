package com.normenia.data;

/** A student's forenoon and afternoon marks while attendance is taken: "1" present, "0" absent, "2" leave. */
public class AttendanceData {

    private final String student_id, first_name;
    /**
     * Mutable so a mark can be changed in place while attendance is taken; student_id and
     * first_name stay fixed.
     */
    private String forenoon, afternoon;

    /**
     * Marks are stored as given; nothing limits them to "0", "1" or "2".
     */
    public AttendanceData(String student_id, String first_name, String forenoon, String afternoon) {
        this.student_id = student_id;
        this.first_name = first_name;
        this.forenoon = forenoon;
        this.afternoon = afternoon;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    /** The marks come from the server without a photo. */
    public String getImage_path() {
        return null;
    }

    public String getForenoon() {
        return forenoon;
    }

    public void setForenoon(String forenoon) {
        this.forenoon = forenoon;
    }

    public String getAfternoon() {
        return afternoon;
    }

    public void setAfternoon(String afternoon) {
        this.afternoon = afternoon;
    }
}
