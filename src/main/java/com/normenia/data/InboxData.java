package com.normenia.data;

/** A dated message: a bus's message, or an entry of a class's progress. */
public class InboxData {

    /**
     * Both values are kept as sent; the date text is not parsed here.
     */
    private String message, datetime;

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }
}
