/*
 * Fetches the school's calendar events once, when the screen is created, and lists them in a
 * RecyclerView through CalenderEventsAdapter. A reply with success false shows the server's
 * message as a short toast and sets no adapter, so the list stays empty.
 */
package com.normenia.student.students_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.api.response.ListResponse;
import com.normenia.data.CalenderEventsData;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;
import com.normenia.student.students_new.students_adapter.CalenderEventsAdapter;

/** The school's events, each date in a circle of the event's colour. */
public class CalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.title_TV)).setText("Calendar");
        RecyclerView eventsRV = findViewById(R.id.list_RV);
        // The layout manager is set before the request, so setting the adapter when the reply
        // arrives is enough to draw the rows.
        eventsRV.setLayoutManager(new LinearLayoutManager(this));
        MyFunctions.getApi(this).getCalendarEvents().enqueue(new Reply<ListResponse<CalenderEventsData>>(this) {
            @Override
            public void onReply(ListResponse<CalenderEventsData> body) {
                if (body.isSuccess()) {
                    eventsRV.setAdapter(new CalenderEventsAdapter(CalendarActivity.this, body.getParameters()));
                } else {
                    MyFunctions.toastShort(CalendarActivity.this, body.getMessage());
                }
            }
        });
    }
}
