package com.normenia.news;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class NoticeBoardActivity extends BaseActivity {
}
