package com.normenia.management.managment_new;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class ManagementFeesActivity extends BaseActivity {
}
