/*
 * Starts the SDK's PaymentActivity for a result, passing the transaction id and the father's name,
 * mail and phone as extras. The request code is PaymentActivity.RESULT_CODE, which the calling
 * activity must match to pick out the payment's result.
 */
package com.normenia.mpsdkPayment;

import android.app.Activity;
import android.content.Intent;

import com.normenia.api.response.InitializePaymentResponse;

import mpsdk.PaymentActivity;

/** Hands a fee transaction to the mobile payment SDK, whose answer comes to onActivityResult. */
public class MpsdkManager {

    /**
     * The activity that starts the payment, and so the one that receives its result.
     */
    private final Activity activity;

    public MpsdkManager(Activity activity) {
        this.activity = activity;
    }

    public void payment(InitializePaymentResponse.ParametersEntity parameters) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class)
                .putExtra("txn_id", parameters.getTransactionId())
                .putExtra("name", parameters.getFather_name())
                .putExtra("email", parameters.getFatherMailId())
                .putExtra("phone", parameters.getFatherMobilePhone()), PaymentActivity.RESULT_CODE);
    }
}
