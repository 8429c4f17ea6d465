/*
 * Shows students in the same row layout and Row holder as StudentListAdapter, but ticks every row
 * regardless of the students' viewed or answered flags. The list is kept by reference and its size
 * is read on each count.
 */
package com.normenia.OnlineTest;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.OnlineClassVideos.Adapter.StudentListAdapter;
import com.normenia.api.response.GetSubmitttedStudentListResponse;

import java.util.List;

/**
 * Lists the students who have completed an online test.
 */
public class OnlineOptionStudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.Row> {

    Activity activity;
    List<GetSubmitttedStudentListResponse.ParametersBean> students;

    public OnlineOptionStudentListAdapter(Activity activity, List<GetSubmitttedStudentListResponse.ParametersBean> students) {
        this.activity = activity;
        this.students = students;
    }

    @Override
    public StudentListAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentListAdapter.Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_submitted_student_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentListAdapter.Row holder, int position) {
        // The tick is always passed as true, and no click listener is set, so rows only display.
        holder.show(activity, students.get(position), true);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }
}
