package com.normenia.adapter;

/** One day of a student's attendance: the day, then its forenoon and afternoon marks. */
class SingleRow {
    /**
     * Names holds the day, not a person's name.
     */
    String Names, fn, an;

    SingleRow(String Names, String fn, String an) {
        this.Names = Names;
        this.fn = fn;
        this.an = an;
    }
}
