package com.normenia.student;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class StudentSettings extends BaseActivity {
}
