package com.normenia.OnlineTest;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class OnlineTestActivity extends BaseActivity {
}
