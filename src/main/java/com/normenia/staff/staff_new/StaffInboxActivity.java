package com.normenia.staff.staff_new;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class StaffInboxActivity extends BaseActivity {
}
