/*
 * Lists calendar events one row each, with the date in a coloured circle and the event text beside
 * it. Every row comes from one layout, and onBindViewHolder copies the matching entry's date,
 * colour and text into it.
 */
package com.normenia.student.students_new.students_adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.data.CalenderEventsData;
import com.normenia.global.CircularTextView;
import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;
import java.util.List;

public class CalenderEventsAdapter extends RecyclerView.Adapter<CalenderEventsAdapter.ViewHolder> {

    Activity context;
    /**
     * The constructor replaces this default with the caller's list; a null list would make
     * getItemCount throw.
     */
    List<CalenderEventsData> eventsArray = new ArrayList<>();

    public CalenderEventsAdapter(Activity context, List<CalenderEventsData> eventsArray) {
        this.context = context;
        this.eventsArray = eventsArray;
    }

    @Override
    public CalenderEventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adap_calendar, parent, false);
        return new CalenderEventsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalenderEventsAdapter.ViewHolder holder, int position) {

        // A null entry is skipped, so the recycled row keeps whatever it showed before.
        if (eventsArray.get(position) != null) {
            CalenderEventsData calendardata = eventsArray.get(position);

            holder.tvDate.setText(calendardata.getDate());
            holder.tvDate.setStrokeWidth(0);
            holder.tvDate.setStrokeColor("#ffffff");
            // If applying the entry's colour throws, the circle falls back to a fixed default
            // colour instead of failing the bind.
            try {
                holder.tvDate.setSolidColor(calendardata.getColor());
            } catch (Exception e) {
                holder.tvDate.setSolidColor("#9b59b6");
            }
            holder.tvEvents.setText(calendardata.getEvent());
            Log.d("eventsName", "" + calendardata.getEvent());
        }
    }

    @Override
    public int getItemCount() {
        return eventsArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_events)
        TextView tvEvents;
        @BindView(R.id.tv_date)
        CircularTextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
