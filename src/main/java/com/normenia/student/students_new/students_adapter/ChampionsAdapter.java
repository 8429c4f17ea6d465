/*
 * Shows a ranked list of champion badges, each row giving a rank number, a chapter name and a
 * subject name. Rows share one layout, and the rank comes from the row's position, not from the
 * data.
 */
package com.normenia.student.students_new.students_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.api.response.BadgesResponse;
import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;
import java.util.List;

public class ChampionsAdapter  extends RecyclerView.Adapter<ChampionsAdapter.ViewHolder> {

    Activity activity;
    /**
     * The constructor replaces this default with the caller's list, kept by reference; a null list
     * makes getItemCount throw.
     */
    List<BadgesResponse.ParametersBean.ChampionBean> goldList = new ArrayList<BadgesResponse.ParametersBean.ChampionBean>();

    public ChampionsAdapter(Activity activity,List<BadgesResponse.ParametersBean.ChampionBean> goldList) {
        this.activity=activity;
        this.goldList = goldList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.badges_item_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BadgesResponse.ParametersBean.ChampionBean item = goldList.get(position);
        // Rank is position plus one, so the first row (position 0) shows 1; joining with an empty
        // string turns it into text, because setText with an int is read as a resource id.
        holder.rollTv.setText(""+(position+1));
        holder.chapterTv.setText(item.getChapter_name());
        holder.subjectTv.setText(item.getSubject_name());
    }

    @Override
    public int getItemCount() {
        return goldList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roll_tv)
        TextView rollTv;
        @BindView(R.id.chapter_tv)
        TextView chapterTv;
        @BindView(R.id.subject_tv)
        TextView subjectTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
