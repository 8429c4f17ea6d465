/*
 * Asks the server for the attachments of the post or answer named in the intent. It hands them to
 * ViewAttachmentAdapter together with the stored user id and login type. A reply without success
 * shows the server's message and leaves the list empty.
 */
package com.normenia.OnlineClassVideos;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.OnlineClassVideos.Adapter.ViewAttachmentAdapter;
import com.normenia.api.response.ViewAttachmentResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;

/**
 * The files attached to a post ("video_id") or to an answer ("ans_id"); a tap downloads one.
 */
public class ViewAttachmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.title_TV)).setText("Attachments");
        RecyclerView attachmentsRV = findViewById(R.id.list_RV);
        attachmentsRV.setLayoutManager(new LinearLayoutManager(this));
        // Both extras are sent as given; an absent one is null, and Retrofit leaves a null field
        // out of the form body, so usually only one of the two ids reaches the server.
        MyFunctions.getApi(this).getAttachments(getIntent().getStringExtra("video_id"), getIntent().getStringExtra("ans_id"))
                .enqueue(new Reply<ViewAttachmentResponse>(this) {
                    @Override
                    public void onReply(ViewAttachmentResponse body) {
                        if (!body.isSuccess()) {
                            MyFunctions.toastShort(ViewAttachmentActivity.this, body.getMessage());
                            return;
                        }
                        // The user id and login type are read when the reply arrives, with the
                        // same defaults ("" and "4") as the other screens, and are passed on for
                        // the adapter's download calls.
                        attachmentsRV.setAdapter(new ViewAttachmentAdapter(ViewAttachmentActivity.this, body.getParameters(),
                                MyFunctions.getSharedPrefs(ViewAttachmentActivity.this, "from_user_id", ""),
                                MyFunctions.getSharedPrefs(ViewAttachmentActivity.this, "loginType", "4")));
                    }
                });
    }
}
