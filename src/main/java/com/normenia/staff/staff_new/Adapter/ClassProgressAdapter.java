/*
 * Lists class progress entries, showing a text and its date for each position in a single
 * class_progress_item layout.
 */
package com.normenia.staff.staff_new.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;

public class ClassProgressAdapter extends RecyclerView.Adapter<ClassProgressAdapter.ProgressViewholder> {
    /**
     * These are parallel lists: row i shows texts.get(i) and dates.get(i). The row count comes
     * from texts, so dates needs at least as many entries.
     */
    ArrayList<String> texts,dates;

    public ClassProgressAdapter(ArrayList<String> texts,ArrayList<String> dates)
    {
        this.texts = texts;
        this.dates=dates;
    }
    @Override
    public ProgressViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.class_progress_item, parent, false);
        return new ProgressViewholder(view);
    }
    @Override
    public void onBindViewHolder(final ProgressViewholder holder, final int position) {
        holder.txt_data.setText(texts.get(position));
        holder.txt_date.setText(dates.get(position));

    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
    class ProgressViewholder extends RecyclerView.ViewHolder {
        TextView txt_data,txt_date;
        public ProgressViewholder(View itemView) {
            super(itemView);
            txt_data=itemView.findViewById(R.id.txt_data);
            txt_date=itemView.findViewById(R.id.txt_date);
        }



    }}
