/*
 * Lists the options of a multiple-choice question, numbering them from 1 and showing each option's
 * answered count both as text and on a progress bar. Tapping a row opens
 * AssignmentAndSubjectiveStudentListActivity for that option. The launch passes that option's mcq
 * id along with the standard, section and assignment ids given to the constructor.
 */
package com.normenia.OnlineClassVideos.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normenia.OnlineClassVideos.AssignmentAndSubjectiveStudentListActivity;
import com.normenia.api.response.GetClassTaskResponse;
import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;
import java.util.List;

public class ViewResultAdapter extends RecyclerView.Adapter<ViewResultAdapter.ViewHolder> {
    FragmentActivity activity;
    List<GetClassTaskResponse.options_name_params> optionsName;
    ArrayList<String> progressList=new ArrayList<>();
    ArrayList<String> OptionList=new ArrayList<>();
    String section_id,assignment_id,standard_id;
    /**
     * assignment_id arrives as an int and is stored as its decimal string, so the click extra
     * carries a String such as "57".
     */
    public ViewResultAdapter(FragmentActivity activity, List<GetClassTaskResponse.options_name_params> optionsName, int assignment_id, String standard_id, String section_id) {
        this.activity = activity;
        this.optionsName = optionsName;
        this.assignment_id=String.valueOf(assignment_id);
        this.section_id=section_id;
        this.standard_id=standard_id;
    }

    @Override
    public ViewResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewResultAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_submission_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewResultAdapter.ViewHolder holder, final int position) {
        progressList.add("40");
        progressList.add("30");
        progressList.add("20");
        progressList.add("9");
        progressList.add("1");
        OptionList.add("Option 1");
        OptionList.add("Option 2");
        OptionList.add("Option 3");
        OptionList.add("Option 4");
        OptionList.add("Not Answered");

        holder.OptionsTv.setText(optionsName.get(position).getOption());
        // Shows a 1-based number, so position 0 displays "1". The "" prefix makes it a String,
        // because setText with an int would be read as a resource id.
        holder.PositionTv.setText(""+(position+1));
        // answered_count is a String here, so it goes to setText as plain text.
        holder.ProgressValeTv.setText(optionsName.get(position).getAnswered_count());
        // answered_count must be a decimal integer string. "12" sets the bar to 12, while null or
        // text such as "12.5" makes Integer.valueOf throw and the bind fail. ProgressBar clamps
        // the value to its own range.
        holder.progress.setProgress(Integer.valueOf(optionsName.get(position).getAnswered_count()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For position 1 with option "Paris", the title extra reads "Option - 2 : Paris".
                // The descriptive extras are sent as empty strings and the ids as strings.
                activity.startActivity(new Intent(activity, AssignmentAndSubjectiveStudentListActivity.class)
                        .putExtra("type","mcq_option")
                        .putExtra("ChapterName","Option - "+(position+1)+" : "+optionsName.get(position).getOption())
                        .putExtra("part","")
                        .putExtra("class","")
                        .putExtra("postedDate","")
                        .putExtra("subject","")
                        .putExtra("topic","")
                        .putExtra("title","")
                        .putExtra("description","")
                        .putExtra("standardID",standard_id)
                        .putExtra("sectionID",section_id)
                        .putExtra("assignment_id",assignment_id)
                        .putExtra("mcq_id",optionsName.get(position).getMcq_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows optionsName, the same list each bind reads by position.
        return optionsName.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView PositionTv,ProgressValeTv,ViewTv,OptionsTv;
        ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder and then reused on every bind.
            PositionTv = itemView.findViewById(R.id.PositionTv);
            ProgressValeTv = itemView.findViewById(R.id.ProgressValeTv);
            ViewTv = itemView.findViewById(R.id.ViewTv);
            OptionsTv = itemView.findViewById(R.id.OptionsTv);
            progress = itemView.findViewById(R.id.progress);
        }
    }
}
