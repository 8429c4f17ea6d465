package com.normenia.online_chat;

import com.normenia.global.BaseActivity;

/** Opened from the dashboard; its screen is not part of this program. */
public class OnlineChatUserListActivity extends BaseActivity {
}
