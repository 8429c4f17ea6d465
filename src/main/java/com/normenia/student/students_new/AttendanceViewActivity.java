/*
 * Fetches the student's attendance days for the saved from_user_id and turns each day into three
 * parallel lists: a formatted date, the forenoon mark and the afternoon mark.
 * ViewAttendanceAdapter takes the three lists together, so index i in each describes the same day.
 * A reply with success false shows its message as a toast, and the list then gets no adapter.
 */
package com.normenia.student.students_new;

import android.os.Bundle;
import android.widget.ListView;

import com.davinder.bdpssamanafs.R;
import com.normenia.adapter.ViewAttendanceAdapter;
import com.normenia.api.response.ListResponse;
import com.normenia.data.AttendanceDay;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;

import java.util.ArrayList;

/**
 * The student's own attendance, a row a day with its forenoon and afternoon marks.
 */
public class AttendanceViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_view);
        ListView daysLV = findViewById(R.id.days_LV);
        MyFunctions.getApi(this).getStudentAttendance(MyFunctions.getSharedPrefs(this, "from_user_id", "")).enqueue(new Reply<ListResponse<AttendanceDay>>(this) {
            @Override
            public void onReply(ListResponse<AttendanceDay> body) {
                if (!body.isSuccess()) {
                    MyFunctions.toastShort(AttendanceViewActivity.this, body.getMessage());
                    return;
                }
                // Filled in reply order, each day adding one item to every list so their lengths
                // stay equal.
                ArrayList<String> dates = new ArrayList<>(), forenoons = new ArrayList<>(), afternoons = new ArrayList<>();
                for (AttendanceDay day : body.getParameters()) {
                    // Only the date is reformatted for display through myDateMonthFormatter; the
                    // two marks are passed on as received.
                    dates.add(MyFunctions.myDateMonthFormatter(day.getDate()));
                    forenoons.add(day.getForenoon());
                    afternoons.add(day.getAfternoon());
                }
                // The adapter is set once the whole reply is read, so the list stays empty until
                // the reply arrives.
                daysLV.setAdapter(new ViewAttendanceAdapter(AttendanceViewActivity.this, dates, forenoons, afternoons));
            }
        });
    }
}
