/*
 * Fetches the progress entries for the saved from_user_id and shows them in a shared recycler
 * layout whose title is set here. The reply is split into two parallel lists, texts and dates,
 * which ClassProgressAdapter receives together, so index i in both belongs to the same entry. A
 * reply with success false shows the server's message as a toast instead; Reply drops a null body
 * and toasts network failures.
 */
package com.normenia.staff.staff_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.api.response.ListResponse;
import com.normenia.data.InboxData;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;
import com.normenia.staff.staff_new.Adapter.ClassProgressAdapter;

import java.util.ArrayList;

/** The progress entries of the staff member's class, each with its date. */
public class StaffClassProgressReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_recycler is a general list layout, so the screen's title is set in code.
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.title_TV)).setText("Progress Report");
        RecyclerView entriesRV = findViewById(R.id.list_RV);
        entriesRV.setLayoutManager(new LinearLayoutManager(this));
        MyFunctions.getApi(this).getClassProgress(MyFunctions.getSharedPrefs(this, "from_user_id", "")).enqueue(new Reply<ListResponse<InboxData>>(this) {
            @Override
            public void onReply(ListResponse<InboxData> body) {
                if (!body.isSuccess()) {
                    MyFunctions.toastShort(StaffClassProgressReportActivity.this, body.getMessage());
                    return;
                }
                // Each entry adds to both lists, so they keep the same length and the same order
                // as the reply.
                ArrayList<String> texts = new ArrayList<>(), dates = new ArrayList<>();
                for (InboxData entry : body.getParameters()) {
                    texts.add(entry.getMessage());
                    dates.add(entry.getDatetime());
                }
                // The adapter is set only after the whole reply has been read, so the list stays
                // empty until then.
                entriesRV.setAdapter(new ClassProgressAdapter(texts, dates));
            }
        });
    }
}
