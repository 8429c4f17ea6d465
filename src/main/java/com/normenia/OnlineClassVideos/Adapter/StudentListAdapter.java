/*
 * Binds a list of students into rows of item_online_submitted_student_adapter and decides per row
 * whether the tick shows. The type given to the constructor picks which of the student's flags
 * decides the tick. Row does the drawing and is also used by the online-test adapters, which pass
 * the tick in themselves. The list is kept by reference, so getItemCount reads its current size
 * each time.
 */
package com.normenia.OnlineClassVideos.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davinder.bdpssamanafs.R;
import com.normenia.api.response.GetSubmitttedStudentListResponse;
import com.normenia.global.GlideCircleTransform;

import java.util.List;

/**
 * Lists the students of a post or task, each with a tick when viewed ("absent" list) or answered.
 */
public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.Row> {

    Activity activity;
    String type;
    List<GetSubmitttedStudentListResponse.ParametersBean> students;

    public StudentListAdapter(Activity activity, String type, List<GetSubmitttedStudentListResponse.ParametersBean> students, String title,
                              String description, String chapterName, String part, String classes, String postedDate, String subject, String topic) {
        this.activity = activity;
        this.type = type;
        this.students = students;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_submitted_student_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        GetSubmitttedStudentListResponse.ParametersBean student = students.get(position);
        // With type "absent" the tick follows is_viewed, and with any other type it follows
        // is_answered; only the exact string "1" ticks, so null or "0" leaves the row unticked.
        // Example: type "absent", is_viewed "1", is_answered "0" gives a ticked row. The type
        // itself must not be null, since equals is called on it.
        holder.show(activity, student, "1".equals(type.equals("absent") ? student.getIs_viewed() : student.getIs_answered()));
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    /** A student's row: round image, name, roll number and a tick. */
    public static class Row extends RecyclerView.ViewHolder {
        ImageView greenTick, studentImg;
        TextView nameTv, rollnoTv;

        public Row(View itemView) {
            super(itemView);
            greenTick = itemView.findViewById(R.id.green_tick);
            studentImg = itemView.findViewById(R.id.inboxStudent_Img);
            nameTv = itemView.findViewById(R.id.name_tv);
            rollnoTv = itemView.findViewById(R.id.rollno_tv);
            // show never touches joinTv, so hiding it once when the row is created holds for every
            // later reuse of the row.
            itemView.findViewById(R.id.joinTv).setVisibility(View.GONE);
        }

        public void show(Activity activity, GetSubmitttedStudentListResponse.ParametersBean student, boolean ticked) {
            nameTv.setText(student.getFirst_name());
            rollnoTv.setText("Roll No. " + student.getRoll_number());
            // INVISIBLE rather than GONE keeps the tick's space, so the row's layout does not
            // shift between ticked and unticked students.
            greenTick.setVisibility(ticked ? View.VISIBLE : View.INVISIBLE);
            // Glide loads the image asynchronously, showing the placeholder meanwhile; calling
            // into on a reused view replaces its earlier request, so a recycled row does not end
            // up with the previous student's picture.
            Glide.with(activity).load(student.getImage_path()).bitmapTransform(new GlideCircleTransform(activity))
                    .placeholder(R.drawable.boypic).into(studentImg);
        }
    }
}
