/*
 * Lists the payments made against a schedule. It borrows FeesDetailAdapter's ViewHolder and the
 * item_fees_row layout, putting the payment date in the label column and the amount, with the
 * currency string in front, in the amount column.
 */
package com.normenia.student.students_new.students_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.global.MyFunctions;

import java.util.List;

/**
 * Lists the payments made against a schedule, each with its date and amount.
 */
public class FeesPaymentAdapter extends RecyclerView.Adapter<FeesDetailAdapter.ViewHolder> {

    Activity activity;
    List<PaymentScheduleDetailsResponse.Payment> payments;

    public FeesPaymentAdapter(Activity activity, List<PaymentScheduleDetailsResponse.Payment> payments) {
        this.activity = activity;
        this.payments = payments;
    }

    @Override
    public FeesDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the holder is shared, item_fees_row must keep label_tv and amount_tv for both
        // adapters.
        return new FeesDetailAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fees_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FeesDetailAdapter.ViewHolder holder, int position) {
        PaymentScheduleDetailsResponse.Payment payment = payments.get(position);
        // getAmount's value is turned into text with String.valueOf before formatting, because
        // IndianNumberFormat is called with a string here.
        holder.show(payment.getDate(), activity.getString(R.string.Rs) + MyFunctions.IndianNumberFormat(String.valueOf(payment.getAmount())));
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }
}
