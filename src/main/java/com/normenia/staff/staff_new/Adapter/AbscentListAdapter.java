/*
 * Shows a list of student absence records in a RecyclerView, one row per LeaveObj from the list
 * given to the constructor. onCreateViewHolder inflates the leave_list_item layout into an
 * AbscentViewHolder. onBindViewHolder fills that holder with the student's name, roll number,
 * photo, application date and reason. Only the first row shows the header block. Because
 * getItemViewType returns the position, every row has its own view type, so a holder is reused
 * only for the same position.
 */
package com.normenia.staff.staff_new.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.normenia.data.LeaveObj;
import com.normenia.global.GlideCircleTransform;
import com.normenia.global.MyFunctions;
import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;

/**
 * <h1>Adapter class to  list the absence list</h1>
 *
 */
public class AbscentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list reference, so rows are read
     * straight from the caller's own list.
     */
    ArrayList<LeaveObj> leaves = new ArrayList<>();
    Activity activity;

    public AbscentListAdapter(Activity activity, ArrayList<LeaveObj> leaves) {
        this.activity = activity;
        this.leaves = leaves;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_list_item, parent, false);
            return new AbscentListAdapter.AbscentViewHolder(v);


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only position 0 shows headerLL, and every other row hides it explicitly, so the column
        // header appears once at the top.
        if (position == 0) {
            ((AbscentViewHolder) holder).headerLL.setVisibility(View.VISIBLE);
        } else {
            ((AbscentViewHolder) holder).headerLL.setVisibility(View.GONE);

        }
        // Rows are filled only when the list holds items. The "" + prefixes below turn each value
        // into text, so a null name or roll number shows as the word null.
        if (leaves != null && leaves.size() > 0) {

            ((AbscentViewHolder) holder).studentNameTV.setText("" + leaves.get(position).getStudent_name());
            ((AbscentViewHolder) holder).rollnoTv.setText("" + leaves.get(position).getStudent_roll_no());
            // With no image path, no load starts and the view keeps the drawable from its layout.
            // With a path, Glide loads the base URL plus that path, crops the image to a circle
            // and shows boypic while loading.
            if (leaves.get(position).getImage_path() != null)
                Glide.with(activity)

                        .load(activity.getString(R.string.image_base_url) + leaves.get(position).getImage_path())
                        .bitmapTransform(new GlideCircleTransform(activity))
                        .placeholder(R.drawable.boypic)

                        .into(((AbscentViewHolder) holder).studentIMG);
            // Logs the same URL string, even when the path is null; in that case the concatenation
            // ends with null.
            Log.d("studentnameLeave", activity.getString(R.string.image_base_url) + leaves.get(position).getImage_path());
            ((AbscentViewHolder) holder).leaveDateTV.setText("Date of Application " + MyFunctions.myDateMonthFormatter(leaves.get(position).getDate_of_application()));
            ((AbscentViewHolder) holder).reasonTV.setText(leaves.get(position).getReason());
            // Picks a background colour by an exact, case-sensitive match on the reason text. For
            // example, NOT WELL gives R.color.notwell. A reason outside these six keeps its
            // current background.
            if (leaves.get(position).getReason().equals("INCLEMENT WEATHER")) {
                ((AbscentViewHolder) holder).reasonTV.setBackgroundResource(R.color.weather);
            } else if (leaves.get(position).getReason().equals("OTHER REASON")) {
                ((AbscentViewHolder) holder).reasonTV.setBackgroundResource(R.color.otherreason);
            } else if (leaves.get(position).getReason().equals("NOT WELL")) {
                ((AbscentViewHolder) holder).reasonTV.setBackgroundResource(R.color.notwell);
            } else if (leaves.get(position).getReason().equals("FAMILY FUNCTION")) {
                ((AbscentViewHolder) holder).reasonTV.setBackgroundResource(R.color.familyfunc);
            } else if (leaves.get(position).getReason().equals("GOING OUT OF TOWN")) {
                ((AbscentViewHolder) holder).reasonTV.setBackgroundResource(R.color.goingout);
            } else if (leaves.get(position).getReason().equals("URGENT WORK")) {
                ((AbscentViewHolder) holder).reasonTV.setBackgroundResource(R.color.urgentwork);
            }
        }



    }

    @Override
    public int getItemCount() {
            return leaves.size();

    }

    @Override
    public int getItemViewType(int position)
    {
            // Returning the position makes each row its own view type. onCreateViewHolder ignores
            // the type and inflates the same layout every time.
            return position;

    }


    /**
     * Holds one row's views, each looked up by id once when the holder is created.
     */
    class AbscentViewHolder extends RecyclerView.ViewHolder {
        ImageView studentIMG;
        TextView studentNameTV,leaveDateTV,reasonTV,rollnoTv;
        LinearLayout headerLL;

        public AbscentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            studentIMG = itemView.findViewById(R.id.student_IMG);
            studentNameTV = itemView.findViewById(R.id.absentStudentName_TV);
            leaveDateTV = itemView.findViewById(R.id.leaveDate_TV);
            rollnoTv = itemView.findViewById(R.id.rollno_tv);
            reasonTV = itemView.findViewById(R.id.reason_TV);
            headerLL = itemView.findViewById(R.id.header_LL);

        }
    }


}
