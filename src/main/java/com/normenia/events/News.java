package com.normenia.events;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class News extends BaseActivity {
}
