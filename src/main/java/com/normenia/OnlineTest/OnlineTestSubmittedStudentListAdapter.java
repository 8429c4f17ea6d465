/*
 * Shows a class's students in StudentListAdapter's rows and ticks those whose is_answered is "1".
 * Only those students get a click action. It opens a confirmation dialog whose positive button
 * hands the student's id and the dialog itself to the activity's AllowResetTest.
 */
package com.normenia.OnlineTest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.OnlineClassVideos.Adapter.StudentListAdapter;
import com.normenia.OnlineClassVideos.AssignmentAndSubjectiveStudentListActivity;
import com.normenia.api.response.GetSubmitttedStudentListResponse;

import java.util.List;

/**
 * Lists a class's students with a tick for those who have taken the online test; tapping one of
 * those offers to let the student take the test again.
 */
public class OnlineTestSubmittedStudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.Row> {

    AssignmentAndSubjectiveStudentListActivity activity;
    List<GetSubmitttedStudentListResponse.ParametersBean> students;
    String part;

    public OnlineTestSubmittedStudentListAdapter(AssignmentAndSubjectiveStudentListActivity activity, List<GetSubmitttedStudentListResponse.ParametersBean> students, String part) {
        this.activity = activity;
        this.students = students;
        this.part = part;
    }

    @Override
    public StudentListAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentListAdapter.Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_submitted_student_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentListAdapter.Row holder, int position) {
        GetSubmitttedStudentListResponse.ParametersBean student = students.get(position);
        // Only the exact string "1" counts as answered; null or any other value leaves the row
        // unticked and without an action.
        boolean answered = "1".equals(student.getIs_answered());
        holder.show(activity, student, answered);
        // The listener is set or cleared on every bind because rows are recycled; without the null
        // branch a row reused for an unanswered student would keep the previous student's dialog.
        holder.itemView.setOnClickListener(answered ? v -> {
            // Cancel has no listener of its own; an AlertDialog button dismisses the dialog when
            // tapped.
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Allow " + student.getFirst_name() + " to take the test again?")
                    .setNegativeButton("Cancel", null).create();
            // The positive button is added after create so that the lambda can refer to the built
            // dialog and pass it to AllowResetTest along with the student's id.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow retry", (d, which) -> activity.AllowResetTest(student.getStudent_id(), dialog));
            dialog.show();
        } : null);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }
}
