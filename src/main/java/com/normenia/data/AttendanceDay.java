package com.normenia.data;

/** A day of a student's attendance: its date ("yyyy-MM-dd") and forenoon and afternoon marks. */
public class AttendanceDay {

    /**
     * date stays a String; parse it as "yyyy-MM-dd" before comparing days.
     */
    private String date, forenoon, afternoon;

    public String getDate() {
        return date;
    }

    public String getForenoon() {
        return forenoon;
    }

    public String getAfternoon() {
        return afternoon;
    }
}
