/*
 * Shows a list of students, each with first name, admission number and a circular photo. Students
 * marked as attended also get the time they joined, formatted by MyFunctions. Every row is filled
 * in onBindViewHolder from the record at its position, and no tap handler is set.
 */
package com.normenia.OnlineClassVideos.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.normenia.api.response.ZoomStudentListResponse;
import com.normenia.global.MyFunctions;
import com.davinder.bdpssamanafs.R;

import java.util.List;

public class ZoomMeetingListAdapter extends RecyclerView.Adapter<ZoomMeetingListAdapter.ViewHolder> {
    List<ZoomStudentListResponse.ParametersBean> parameters;
    Activity activity;

    public ZoomMeetingListAdapter(List<ZoomStudentListResponse.ParametersBean> parameters, Activity activity) {
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public ZoomMeetingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoomMeetingListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_submitted_student_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ZoomMeetingListAdapter.ViewHolder holder, final int position) {
        // The tick in the row layout is hidden for every student.
        holder.green_tick.setVisibility(View.GONE);
        holder.name_tv.setText(parameters.get(position).getFirst_name());
        holder.rollno_tv.setText(parameters.get(position).getAdmission_number());

        // equals is called on is_attend, so a null flag would throw. Only exactly "1" counts as
        // joined; "0", "" or any other value hides the joined line.
        if (parameters.get(position).getIs_attend().equals("1")){
            holder.joinTv.setText("Joined at "+MyFunctions.NewdateFormatterConvert(parameters.get(position).getJoined_date()));
            holder.joinTv.setVisibility(View.VISIBLE);
        }else{
            // Hiding in this branch matters because holders are recycled. A row reused from an
            // attended student would otherwise keep its joined text.
            holder.joinTv.setVisibility(View.GONE);
        }
        // Loads the image path as a bitmap, center-cropped, with the boypic placeholder shown
        // until it arrives. The custom target then replaces how the result is shown.
        Glide.with(activity)
                .load(parameters.get(position).getImage_path())
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.boypic)
                .into(new BitmapImageViewTarget(holder.inboxStudent_Img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The decoded bitmap is wrapped in a RoundedBitmapDrawable, and
                        // setCircular rounds it to a circle with a diameter equal to the bitmap's
                        // smaller side.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        // Because setResource is overridden, the plain bitmap is never set; this
                        // line alone puts the image on screen.
                        holder.inboxStudent_Img.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows and loads no images.
        return parameters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv,rollno_tv,joinTv;
        ImageView green_tick,inboxStudent_Img;

        public ViewHolder(View itemView) {
            super(itemView);
            green_tick = itemView.findViewById(R.id.green_tick);
            inboxStudent_Img = itemView.findViewById(R.id.inboxStudent_Img);
            name_tv = itemView.findViewById(R.id.name_tv);
            rollno_tv = itemView.findViewById(R.id.rollno_tv);
            joinTv = itemView.findViewById(R.id.joinTv);
        }
    }

}
