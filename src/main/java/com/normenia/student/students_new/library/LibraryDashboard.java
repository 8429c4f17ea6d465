package com.normenia.student.students_new.library;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class LibraryDashboard extends BaseActivity {
}
