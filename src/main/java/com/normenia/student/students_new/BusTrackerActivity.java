/*
 * Fetches the logged-in student's bus details and then that bus's messages, and lists them in one
 * RecyclerView through BusInboxAdapter. The second request is only sent from inside the first
 * reply, because the adapter needs both results. A details reply with success false shows its
 * message as a short toast, but flow still goes on: the messages are fetched and the adapter gets
 * whatever parameters that reply held.
 */
package com.normenia.student.students_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.api.response.BusDetailsResponse;
import com.normenia.api.response.ListResponse;
import com.normenia.data.InboxData;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;
import com.normenia.student.students_new.students_adapter.BusInboxAdapter;

import java.util.ArrayList;

/** The student's school bus on a map, with the bus's messages below. */
public class BusTrackerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.title_TV)).setText("Track My Bus");
        RecyclerView busRV = findViewById(R.id.list_RV);
        busRV.setLayoutManager(new LinearLayoutManager(this));
        // Falls back to an empty string when no id is stored; both requests are still sent with
        // it.
        String studentId = MyFunctions.getSharedPrefs(this, "from_user_id", "");
        MyFunctions.getApi(this).getBusDetails(studentId).enqueue(new Reply<BusDetailsResponse>(this) {
            @Override
            public void onReply(BusDetailsResponse bus) {
                // No return after the toast, so a failed details reply still leads to the messages
                // request below.
                if (!bus.isSuccess()) MyFunctions.toastShort(BusTrackerActivity.this, bus.getMessage());
                MyFunctions.getApi(BusTrackerActivity.this).getBusMessages(studentId).enqueue(new Reply<ListResponse<InboxData>>(BusTrackerActivity.this) {
                    @Override
                    public void onReply(ListResponse<InboxData> messages) {
                        // The adapter gets a new ArrayList built from the reply's messages, so it
                        // holds its own list. The messages reply's success flag is not checked
                        // here.
                        busRV.setAdapter(new BusInboxAdapter(BusTrackerActivity.this, new ArrayList<>(messages.getParameters()), bus.getParameters()));
                    }
                });
            }
        });
    }
}
