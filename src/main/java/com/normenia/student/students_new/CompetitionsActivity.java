/*
 * Fetches the badges for the student id stored in shared preferences and lists only the champion
 * group from the reply, using ChampionsAdapter. A reply with success false shows its message as a
 * short toast and leaves the list without an adapter.
 */
package com.normenia.student.students_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.api.response.BadgesResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;
import com.normenia.student.students_new.students_adapter.ChampionsAdapter;

/** The student's champion badges, numbered from 1. */
public class CompetitionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.title_TV)).setText("Champions");
        RecyclerView championsRV = findViewById(R.id.list_RV);
        championsRV.setLayoutManager(new LinearLayoutManager(this));
        // The student id falls back to an empty string when none is stored, and the request is
        // still sent with it.
        MyFunctions.getApi(this).getBadges(MyFunctions.getSharedPrefs(this, "from_user_id", "")).enqueue(new Reply<BadgesResponse>(this) {
            @Override
            public void onReply(BadgesResponse body) {
                if (body.isSuccess()) {
                    // Only getChampion() from the reply's parameters reaches the list; other parts
                    // of BadgesResponse are not read here.
                    championsRV.setAdapter(new ChampionsAdapter(CompetitionsActivity.this, body.getParameters().getChampion()));
                } else {
                    MyFunctions.toastShort(CompetitionsActivity.this, body.getMessage());
                }
            }
        });
    }
}
