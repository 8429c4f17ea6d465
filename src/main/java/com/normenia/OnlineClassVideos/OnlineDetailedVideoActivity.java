/*
 * Fetches the multiple-choice task of one video post and lists its options through
 * ViewResultAdapter. The adapter also gets the task's assignment id and the standard and section
 * taken from the intent. The post id is read at key "1" of shared preferences, so the screen shows
 * whichever post was stored there last. With nothing stored, an empty id is sent.
 */
package com.normenia.OnlineClassVideos;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.OnlineClassVideos.Adapter.ViewResultAdapter;
import com.normenia.api.response.GetClassTaskResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;

/**
 * A video post's task results: each option of its multiple-choice task with how many answered it.
 * The post's id is the one the feed saved under the preference "1".
 */
public class OnlineDetailedVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.title_TV)).setText("Task Results");
        RecyclerView optionsRV = findViewById(R.id.list_RV);
        optionsRV.setLayoutManager(new LinearLayoutManager(this));
        // The id is read when the screen is created, so a later write to that preference does not
        // change an open screen.
        MyFunctions.getApi(this).getClassTask(MyFunctions.getSharedPrefs(this, "1", "")).enqueue(new Reply<GetClassTaskResponse>(this) {
            @Override
            public void onReply(GetClassTaskResponse body) {
                if (!body.isSuccess()) {
                    MyFunctions.toastShort(OnlineDetailedVideoActivity.this, body.getMessage());
                    return;
                }
                // The intent extras are read only when the reply arrives; an absent extra reaches
                // the adapter as null.
                optionsRV.setAdapter(new ViewResultAdapter(OnlineDetailedVideoActivity.this, body.getParameters().getOptions_name_params(),
                        body.getParameters().getAssignment_id(), getIntent().getStringExtra("standardID"), getIntent().getStringExtra("sectionID")));
            }
        });
    }
}
