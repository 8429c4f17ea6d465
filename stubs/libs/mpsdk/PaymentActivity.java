package mpsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the mobile payment SDK's screen (a billing service that cannot be had here): no
 * payment can be made, so it answers at once, with the SDK's result code, that nothing was paid.
 */
public class PaymentActivity extends Activity {

    /** The result code of the SDK's answer. */
    public static final int RESULT_CODE = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String txnId = getIntent().getStringExtra("txn_id");
        setResult(RESULT_CODE, new Intent().putExtra("status", "Transaction " + txnId + " not paid")
                .putExtra("responseKeyArray", new String[]{"txn_id", "status"})
                .putExtra("responseValueArray", new String[]{txnId, "unpaid"}));
        finish();
    }
}
