package com.normenia.data;

/** A school event: its date, what it is, and the colour of its date circle. */
public class CalenderEventsData {

    /**
     * date and color stay unparsed Strings; either is null if the reply omits it.
     */
    private String date, event, color;

    public String getDate() {
        return date;
    }

    public String getEvent() {
        return event;
    }

    public String getColor() {
        return color;
    }
}
