/*
 * Opens TakeAttendenceActivity from its button, and fetches the leave applications for the saved
 * from_user_id through Retrofit to list them with AbscentListAdapter. A reply with success false
 * shows the server's message as a toast and leaves the list without an adapter. A null body, or a
 * network failure, is handled by Reply.
 */
package com.normenia.staff.staff_new;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.api.response.ListResponse;
import com.normenia.data.LeaveObj;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;
import com.normenia.staff.staff_new.Adapter.AbscentListAdapter;

import java.util.ArrayList;

/**
 * The day's leave applications of the staff member's class, and the way to take attendance.
 */
public class AttendenceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence);
        // Attendance is taken on its own screen, and the leaves are not reloaded on return,
        // because the request runs only in onCreate.
        findViewById(R.id.take_attendance_BTN).setOnClickListener(v -> startActivity(new Intent(this, TakeAttendenceActivity.class)));
        RecyclerView leavesRV = findViewById(R.id.leaves_RV);
        leavesRV.setLayoutManager(new LinearLayoutManager(this));
        // The list has a layout manager but no adapter until this reply arrives.
        MyFunctions.getApi(this).getLeaveApplications(MyFunctions.getSharedPrefs(this, "from_user_id", "")).enqueue(new Reply<ListResponse<LeaveObj>>(this) {
            @Override
            public void onReply(ListResponse<LeaveObj> body) {
                if (body.isSuccess()) {
                    // The adapter gets a new ArrayList built from the reply's parameters.
                    leavesRV.setAdapter(new AbscentListAdapter(AttendenceActivity.this, new ArrayList<>(body.getParameters())));
                } else {
                    MyFunctions.toastShort(AttendenceActivity.this, body.getMessage());
                }
            }
        });
    }
}
