/*
 * RecyclerView adapter over a schedule's fee components. Each row is inflated from item_fees_row
 * and shows the component's name and its amount, with the currency string in front and the number
 * formatted by MyFunctions.IndianNumberFormat. Its ViewHolder is public and static, and
 * FeesPaymentAdapter reuses it, so both lists draw the same row.
 */
package com.normenia.student.students_new.students_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.global.MyFunctions;

import java.util.List;

/**
 * Lists a schedule's fee components, each with its name and amount.
 */
public class FeesDetailAdapter extends RecyclerView.Adapter<FeesDetailAdapter.ViewHolder> {

    /**
     * Used only to read the currency string resource when binding a row.
     */
    Activity activity;
    /**
     * Held as given, not copied; the row count follows its size, so it must not be null.
     */
    List<PaymentScheduleDetailsResponse.Component> components;

    public FeesDetailAdapter(Activity activity, List<PaymentScheduleDetailsResponse.Component> components) {
        this.activity = activity;
        this.components = components;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // that the row's layout params are applied.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fees_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentScheduleDetailsResponse.Component component = components.get(position);
        // The amount is passed to IndianNumberFormat exactly as getAmount returns it.
        holder.show(component.getName(), activity.getString(R.string.Rs) + MyFunctions.IndianNumberFormat(component.getAmount()));
    }

    @Override
    public int getItemCount() {
        return components.size();
    }

    /** A row of a fees list: a label and an amount. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder, not on every bind.
         */
        TextView labelTv, amountTv;

        public ViewHolder(View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.label_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
        }

        /**
         * The only way the adapters fill a row, so both lists fill the same two views.
         */
        void show(String label, String amount) {
            labelTv.setText(label);
            amountTv.setText(amount);
        }
    }
}
