package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for PayU's payment screen (a billing service, not served by any registry): no payment
 * can be made here, so it answers at once that the transaction failed, in PayU's reply form.
 */
public class PayUBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentParams params = (PaymentParams) getIntent().getSerializableExtra("payment_params");
        JSONObject reply = new JSONObject();
        try {
            reply.put("status", "failure").put("id", params.getTxnId()).put("amount", params.getAmount())
                    .put("Error_Message", "No payment was made: PayU is not available here");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_CANCELED, new Intent().putExtra("payu_response", reply.toString()));
        finish();
    }
}
