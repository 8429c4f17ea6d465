package com.normenia.student.students_new;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class BusTrackerActivity extends BaseActivity {
}
