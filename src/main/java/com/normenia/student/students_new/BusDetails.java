package com.normenia.student.students_new;

import com.normenia.global.BaseActivity;

/** Opened from the bus tracker; its screen is not part of this program. */
public class BusDetails extends BaseActivity {
}
