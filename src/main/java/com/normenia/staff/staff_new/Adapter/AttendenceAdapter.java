/*
 * Shows a class attendance sheet, one row per AttendanceData entry, in two modes chosen by
 * viewAttendance. Mode "1" is read-only and takes names and forenoon and afternoon statuses from
 * parallel string lists. Mode "2" reads the AttendanceData objects and lets the user change a
 * session by tapping its icon. A tap opens showDialog, which sets the icon and writes "1" for
 * present, "0" for absent or "2" for leave back into that same AttendanceData object, so whoever
 * holds the list sees the edits. The row count always comes from attendanceList.
 */
package com.normenia.staff.staff_new.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.normenia.data.AttendanceData;
import com.normenia.global.GlideCircleTransform;
import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;

public class AttendenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Session tags passed to showDialog: FN selects the forenoon icon and field, AN the afternoon
     * ones.
     */
    int FN = 1;
    int AN = 2;
    ArrayList<String> student_names;
    ArrayList<String> forenoon_attendance;
    ArrayList<String> afternoon_attendance;
    ArrayList<String> student_id;
    ArrayList<AttendanceData> attendanceList = new ArrayList<>();
    Context context;
    Boolean isCollege;
    String viewAttendance;
    ArrayList<String> image_path;
    ArrayList<String> subject_id = new ArrayList<>();
    ArrayList<String> subject_names;
    ArrayList<String> standard_id;
    ArrayList<String> standard_description;
    ArrayList<String> section_id;
    ArrayList<String> section_description;


    /**
     * The lists are stored as the references passed in. In mode "1", student_names,
     * forenoon_attendance and afternoon_attendance must each hold at least as many entries as
     * attendanceList, because all of them are indexed by the same position.
     */
    public AttendenceAdapter(Context context, ArrayList<String> student_names,
                             ArrayList<String> forenoon_attendance,
                             ArrayList<String> afternoon_attendance, ArrayList<AttendanceData> attendanceList,
                             Boolean isCollege, String viewAttendance, ArrayList<String> image_path
    ) {
        this.context = context;
        this.afternoon_attendance = afternoon_attendance;
        this.forenoon_attendance = forenoon_attendance;
        this.student_names = student_names;
        this.attendanceList = attendanceList;
        this.isCollege = isCollege;
        this.image_path = image_path;
        this.viewAttendance = viewAttendance;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.staff_attendence_item, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((AttendanceViewHolder) holder).sn.setText("S N.");
        // Only position 0 shows headerLL, so the column header with its "S N." label appears once
        // at the top.
        if (position == 0) {
            ((AttendanceViewHolder) holder).headerLL.setVisibility(View.VISIBLE);
        } else {
            ((AttendanceViewHolder) holder).headerLL.setVisibility(View.GONE);

        }
        // Mode "1" builds a read-only row from the parallel string lists. A viewAttendance other
        // than "1" or "2" binds nothing beyond the header.
        if (viewAttendance.equals("1")) {
            ((AttendanceViewHolder) holder).studentName.setText(student_names.get(position));

            // The photo URL is the image_base_url string plus the trimmed path with spaces turned
            // into %20. For example, " my photo.jpg" becomes base + "my%20photo.jpg". No other
            // characters are encoded.
            if (attendanceList.get(position).getImage_path() != null) {
                Glide.with(context)

                        .load(context.getString(R.string.image_base_url) + attendanceList.get(position).getImage_path().trim().replace(" ", "%20"))
                        .bitmapTransform(new GlideCircleTransform(context))
                        .placeholder(R.drawable.boypic)
                        .into(((AttendanceViewHolder) holder).studentImg);

                Log.d("attendanceStudentImages",context.getString(R.string.image_base_url) + attendanceList.get(position).getImage_path().trim().replace(" ","%20"));
            }
            ((AttendanceViewHolder) holder).rollnoTv.setText("" + (position + 1));

            // Status codes map to icons: "1" is present, "0" is absent and "2" is leave. Any other
            // value leaves img_fn unchanged, and the afternoon block below uses the same mapping.
            if (forenoon_attendance.get(position).equals("1")) {
                ((AttendanceViewHolder) holder).img_fn.setImageResource(R.drawable.present_back);


            } else if (forenoon_attendance.get(position).equals("0")) {
                ((AttendanceViewHolder) holder).img_fn.setImageResource(R.drawable.abscent_back);


            } else if (forenoon_attendance.get(position).equals("2")) {
                ((AttendanceViewHolder) holder).img_fn.setImageResource(R.drawable.icn_leaveee);

            }
            if (afternoon_attendance.get(position).equals("1")) {
                ((AttendanceViewHolder) holder).img_an.setImageResource(R.drawable.present_back);


            } else if (afternoon_attendance.get(position).equals("0")) {
                ((AttendanceViewHolder) holder).img_an.setImageResource(R.drawable.abscent_back);


            } else if (afternoon_attendance.get(position).equals("2")) {
                ((AttendanceViewHolder) holder).img_an.setImageResource(R.drawable.icn_leaveee);

            }

        } else if (viewAttendance.equals("2")) {

            // When isCollege is set, the afternoon icon and its label are hidden. INVISIBLE keeps
            // their space, so the row's columns stay aligned with the header.
            if (isCollege) {
                ((AttendanceViewHolder) holder).img_an.setVisibility(View.INVISIBLE);
                ((AttendanceViewHolder) holder).an.setVisibility(View.INVISIBLE);
            }

                ((AttendanceViewHolder) holder).img_fn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured at bind time, so the dialog writes to the entry
                        // this row was bound for.
                        showDialog(holder, FN, position);
                    }
                });

                ((AttendanceViewHolder) holder).img_an.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(holder, AN, position);
                    }
                });

            ((AttendanceViewHolder) holder).studentName.setText(attendanceList.get(position).getFirst_name());

            // Uses the same URL rule as mode "1", but without the log line.
            if (attendanceList.get(position).getImage_path() != null)
                Glide.with(context)

                        .load(context.getString(R.string.image_base_url) + attendanceList.get(position).getImage_path().trim().replace(" ", "%20"))
                        .bitmapTransform(new GlideCircleTransform(context))
                        .placeholder(R.drawable.boypic)
                        .into(((AttendanceViewHolder) holder).studentImg);
            ((AttendanceViewHolder) holder).rollnoTv.setText("" + (position + 1));
            // Guards against null forenoon or afternoon values from the data; a missing forenoon
            // value leaves only that icon unset.
            try {

            // Putting the literal first makes a null forenoon fall through every branch instead of
            // throwing.
            if ("1".equals(attendanceList.get(position).getForenoon())) {
                ((AttendanceViewHolder) holder).img_fn.setImageResource(R.drawable.present_back);


            } else if ("0".equals(attendanceList.get(position).getForenoon())) {
                ((AttendanceViewHolder) holder).img_fn.setImageResource(R.drawable.abscent_back);


            } else if ("2".equals(attendanceList.get(position).getForenoon())) {
                ((AttendanceViewHolder) holder).img_fn.setImageResource(R.drawable.icn_leaveee);

            }
            // Here equals is called on the value itself, so a null afternoon throws, and the catch
            // below leaves img_an as it was.
            if (attendanceList.get(position).getAfternoon().equals("1")) {
                ((AttendanceViewHolder) holder).img_an.setImageResource(R.drawable.present_back);


            } else if (attendanceList.get(position).getAfternoon().equals("0")) {
                ((AttendanceViewHolder) holder).img_an.setImageResource(R.drawable.abscent_back);


            } else if (attendanceList.get(position).getAfternoon().equals("2")) {
                ((AttendanceViewHolder) holder).img_an.setImageResource(R.drawable.icn_leaveee);

            }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }


    }

    /**
     * Opens a full-width dialog without a title, offering present, absent and leave for one
     * session of one row. Each choice sets the matching icon directly on the given holder, writes
     * the code into attendanceList at position, then dismisses. For example, tapping img_fn on row
     * 3 and choosing leave shows icn_leaveee and calls setForenoon("2") on entry 3. The adapter is
     * not notified of the change.
     */
    public void showDialog(final RecyclerView.ViewHolder viewHolder, final int session, final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_take_attendance);
        // Stretches the dialog window to full width and makes the window background transparent,
        // so only the dialog layout's own drawing shows.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout lay_present = dialog.findViewById(R.id.lay_present);
        LinearLayout lay_absent = dialog.findViewById(R.id.lay_absent);
        LinearLayout layLeave = dialog.findViewById(R.id.lay_leave);
        lay_present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A session that matches neither FN nor AN changes nothing, but the dialog still
                // dismisses.
                if (session == FN) {
                    ((AttendanceViewHolder) viewHolder).img_fn.setImageResource(R.drawable.present_back);
                    attendanceList.get(position).setForenoon("1");
                } else if (session == AN) {
                    ((AttendanceViewHolder) viewHolder).img_an.setImageResource(R.drawable.present_back);
                    attendanceList.get(position).setAfternoon("1");
                }
                dialog.dismiss();
            }
        });
        lay_absent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session == FN) {
                    ((AttendanceViewHolder) viewHolder).img_fn.setImageResource(R.drawable.abscent_back);
                    attendanceList.get(position).setForenoon("0");
                } else if (session == AN) {
                    ((AttendanceViewHolder) viewHolder).img_an.setImageResource(R.drawable.abscent_back);
                    attendanceList.get(position).setAfternoon("0");
                }

                dialog.dismiss();
            }
        });
        layLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session == FN) {
                    ((AttendanceViewHolder) viewHolder).img_fn.setImageResource(R.drawable.icn_leaveee);
                    attendanceList.get(position).setForenoon("2");
                } else if (session == AN) {
                    ((AttendanceViewHolder) viewHolder).img_an.setImageResource(R.drawable.icn_leaveee);
                    attendanceList.get(position).setAfternoon("2");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        try {
            // A null list counts as zero rows, and the catch also falls back to zero.
            if (attendanceList == null) {
                return 0;
            } else {
                return attendanceList.size();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for its own position
        // and never shows another row's icons or click listeners.
        return position;
    }

    /**
     * ButterKnife.bind fills sn, fn and an through the generated binding class; the other views
     * are looked up by id. fn and an are then looked up again with the same ids, which return the
     * same views.
     */
    class AttendanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sn)
        TextView sn;
        ImageView img_fn, img_an;
        TextView studentName;
        @BindView(R.id.fn)
        TextView fn;
        @BindView(R.id.an)
        TextView an;
        TextView rollnoTv;
        ImageView studentImg;
        LinearLayout headerLL;

        public AttendanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            img_fn = itemView.findViewById(R.id.img_fn);
            img_an = itemView.findViewById(R.id.img_an);
            studentName = itemView.findViewById(R.id.studentName);
            fn = itemView.findViewById(R.id.fn);
            an = itemView.findViewById(R.id.an);
            rollnoTv = itemView.findViewById(R.id.rollno_tv);
            headerLL = itemView.findViewById(R.id.header_LL);
            studentImg = itemView.findViewById(R.id.studentIMG);
        }
    }
}
