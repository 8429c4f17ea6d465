package com.normenia.SubjectiveTestScreens;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class OnlineNewSubjectiveScreens extends BaseActivity {
}
