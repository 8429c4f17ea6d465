package com.normenia.staff.staff_new.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;

/**
 * Shows pairs of text and date, taken from the two lists at the same index.
 */
public class ClassProgressAdapter extends RecyclerView.Adapter<ClassProgressAdapter.ProgressViewholder> {
    ArrayList<String> arrayList1,arrayList2;

    public ClassProgressAdapter(ArrayList<String> arrayList1,ArrayList<String> arrayList2)
    {
        this.arrayList1 = arrayList1;
        this.arrayList2=arrayList2;
    }
    @Override
    public ProgressViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.class_progress_item, parent, false);
        return new ProgressViewholder(view);
    }
    @Override
    public void onBindViewHolder(final ProgressViewholder holder, final int position) {
        // Both lists must be at least position + 1 long.
        holder.txt_data.setText(arrayList1.get(position));
        holder.txt_date.setText(arrayList2.get(position));

    }

    @Override
    public int getItemCount() {
        return arrayList1.size();
    }
    class ProgressViewholder extends RecyclerView.ViewHolder {
        TextView txt_data,txt_date;
        public ProgressViewholder(View itemView) {
            super(itemView);
            txt_data=itemView.findViewById(R.id.txt_data);
            txt_date=itemView.findViewById(R.id.txt_date);
        }



    }}
