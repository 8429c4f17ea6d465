/*
 * Opens the visitor-entry screen from either of two buttons, passing "entry" or "exit" under the
 * extra "type", so one screen serves both directions.
 */
package com.normenia.GateKeeper;

import android.content.Intent;
import android.os.Bundle;

import com.davinder.bdpssamanafs.R;
import com.normenia.global.BaseActivity;

/** The gate keeper's screen: a visitor's entry or exit. */
public class GateKeeperMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_keeper_main);
        // Each tap starts a fresh instance of the entry screen; the layout must contain entry_btn
        // and exit_btn, or findViewById returns null and setting the listener throws.
        findViewById(R.id.entry_btn).setOnClickListener(v -> startActivity(new Intent(this, AddVisitorEntryActivity.class).putExtra("type", "entry")));
        findViewById(R.id.exit_btn).setOnClickListener(v -> startActivity(new Intent(this, AddVisitorEntryActivity.class).putExtra("type", "exit")));
    }
}
