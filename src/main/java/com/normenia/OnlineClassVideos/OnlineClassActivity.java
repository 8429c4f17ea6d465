/*
 * Loads one class's online posts into a list through VideoFeedAdapter and offers public actions
 * that take a post's ids and views. These actions are liking, counting views, joining meetings,
 * switching posts on or off and showing a live interaction's current state. The user id and login
 * type come from shared preferences. The class comes from the intent's extras when they are
 * present, otherwise from the student's stored section and standard. Each action is a server call
 * whose reply updates a view or opens a URL. compareDates keeps a countdown per row and re-runs
 * itself when that countdown finishes.
 */
package com.normenia.OnlineClassVideos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.normenia.OnlineClassVideos.Adapter.VideoFeedAdapter;
import com.normenia.api.response.GenericResponse;
import com.normenia.api.response.GetOnlineVideosResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

/**
 * The online-class feed of a class: its video, image and live-interaction posts. Students see
 * their own class; staff, started with "sectionID" and "standardID", see that class.
 */
public class OnlineClassActivity extends BaseActivity {

    /**
     * Filled once in onCreate and then read by every action below, so those actions rely on
     * onCreate having run.
     */
    String userId, loginType, sectionID, standardID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.title_TV)).setText("Online Classes");
        // With nothing stored the user id is empty and the login type falls back to "4".
        userId = MyFunctions.getSharedPrefs(this, "from_user_id", "");
        loginType = MyFunctions.getSharedPrefs(this, "loginType", "4");
        // hasExtra is checked rather than null: an extra that is present but holds null yields
        // null here, not the stored value.
        sectionID = getIntent().hasExtra("sectionID") ? getIntent().getStringExtra("sectionID") : MyFunctions.getSharedPrefs(this, "stud_sEC_id", "");
        standardID = getIntent().hasExtra("standardID") ? getIntent().getStringExtra("standardID") : MyFunctions.getSharedPrefs(this, "stud_std_id", "");
        RecyclerView postsRV = findViewById(R.id.list_RV);
        postsRV.setLayoutManager(new LinearLayoutManager(this));
        // Only the section is sent to the server; the standard goes only to the adapter. Until the
        // reply arrives the list has no adapter, and a reply without success shows the server's
        // message and leaves the list empty.
        MyFunctions.getApi(this).getOnlineVideos(userId, loginType, sectionID).enqueue(new Reply<GetOnlineVideosResponse>(this) {
            @Override
            public void onReply(GetOnlineVideosResponse body) {
                if (body.isSuccess()) {
                    postsRV.setAdapter(new VideoFeedAdapter(OnlineClassActivity.this, body.getParameters(), sectionID, standardID));
                } else {
                    MyFunctions.toastShort(OnlineClassActivity.this, body.getMessage());
                }
            }
        });
    }

    /** Likes the post, or takes the like back, and shows the server's like and count. */
    public void LikeDislike(String videoId, GetOnlineVideosResponse.ParametersBean post, ImageView likeImg, TextView likeCountTv) {
        MyFunctions.getApi(this).likeVideo(videoId, userId).enqueue(new Reply<GetOnlineVideosResponse>(this) {
            @Override
            public void onReply(GetOnlineVideosResponse body) {
                if (!body.isSuccess()) return;
                // get(0) needs at least one entry in the reply's list; that first entry is read as
                // the post's new state.
                GetOnlineVideosResponse.ParametersBean updated = body.getParameters().get(0);
                // Only "1" counts as liked; any other value shows the unliked image, and is_like
                // must be non-null because equals is called on it.
                likeImg.setImageDrawable(ContextCompat.getDrawable(OnlineClassActivity.this,
                        updated.getIs_like().equals("1") ? R.drawable.online_like : R.drawable.online_unlike));
                // The count shown is the server's figure, not one computed on the device.
                likeCountTv.setText(updated.getLike_count());
            }
        });
    }

    /** Counts a view of the video, then plays it. */
    public void PutViews(GetOnlineVideosResponse.ParametersBean post) {
        // The video's URL is opened only once the view-count call has replied, so playback waits
        // for the round trip.
        thenOpen(MyFunctions.getApi(this).putVideoView(post.getVideo_id(), userId), post.getVideo_url());
    }

    /** Counts a view of the image post, then shows the image. */
    public void PutImageViews(GetOnlineVideosResponse.ParametersBean post) {
        thenOpen(MyFunctions.getApi(this).putVideoView(post.getVideo_id(), userId), post.getImage_url());
    }

    /** Records the join, then opens the meeting. */
    public void joinMeet(String videoId, String meetingUrl) {
        thenOpen(MyFunctions.getApi(this).joinMeeting(videoId, userId), meetingUrl);
    }

    /**
     * The reply's success flag is not read, so the URL opens on any reply that reaches onReply;
     * ACTION_VIEW leaves it to the system to pick an app for the URL.
     */
    private void thenOpen(Call<GenericResponse> call, String url) {
        call.enqueue(new Reply<GenericResponse>(this) {
            @Override
            public void onReply(GenericResponse body) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    /** Makes the post active ("1") or not ("0") for the students. */
    public void IsActiveVideoORNot(String videoId, String status) {
        MyFunctions.getApi(this).setVideoActive(videoId, status).enqueue(new Reply<GenericResponse>(this) {
            @Override
            public void onReply(GenericResponse body) {
                // The server's message is shown whether or not the change succeeded.
                MyFunctions.toastShort(OnlineClassActivity.this, body.getMessage());
            }
        });
    }

    /**
     * Shows a live interaction as it stands now: before its start, the date and time and a
     * countdown on yetToStart; during it, the join control; after it, that it has ended. The
     * countdown is kept on yetToStart, so a recycled row stops the one it had.
     */
    public void compareDates(String startTime, String endTime, LinearLayout liveIntractionLL, TextView statusTv, ImageView joinMeeting, View view,
                             String interactionDate, LinearLayout contentLL, TextView dateTimeTv, LinearLayout joinLL, LinearLayout intractionViewLL,
                             Button yetToStart, CountDownTimer countDownTimer, String duration) throws ParseException {
        // The date and times are joined and parsed in the device's default time zone; a time
        // without seconds does not match the pattern and throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date start = format.parse(interactionDate + " " + startTime);
        Date end = format.parse(interactionDate + " " + endTime);
        // An end not after the start is read as the next day: start 23:30:00 and end 00:30:00 move
        // the end forward 24 hours, giving one hour; equal times give a full 24 hours.
        if (!end.after(start)) end = new Date(end.getTime() + 24 * 60 * 60 * 1000L);
        liveIntractionLL.setVisibility(View.VISIBLE);
        contentLL.setVisibility(View.GONE);
        // Shows the start as day, short month, year and 12-hour time, followed by the duration,
        // for example " (45 min)".
        dateTimeTv.setText(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(start) + " (" + duration + " min)");
        // The timer in yetToStart's tag is preferred because it is the one this view last started;
        // cancelling it stops an earlier countdown from writing into a row that now shows another
        // post.
        CountDownTimer running = yetToStart.getTag() instanceof CountDownTimer ? (CountDownTimer) yetToStart.getTag() : countDownTimer;
        if (running != null) running.cancel();
        long now = System.currentTimeMillis();
        // Example: start 10:00, end 11:00. At 10:30 started is true and ended is false, so the
        // status reads "Live now" and join and view are shown while the countdown hides. At
        // exactly 11:00 ended is true and join hides.
        boolean started = now >= start.getTime(), ended = now >= end.getTime();
        statusTv.setText(ended ? "Ended" : started ? "Live now" : "Upcoming");
        joinLL.setVisibility(started && !ended ? View.VISIBLE : View.GONE);
        intractionViewLL.setVisibility(started ? View.VISIBLE : View.GONE);
        yetToStart.setVisibility(started ? View.GONE : View.VISIBLE);
        if (!started) {
            // The countdown runs for start minus now and ticks once a second; storing it in the
            // tag is what lets the next call find and cancel it.
            yetToStart.setTag(new CountDownTimer(start.getTime() - now, 1000) {
                @Override
                public void onTick(long left) {
                    long seconds = left / 1000;
                    // Example: 3,725,000 ms left is 3725 seconds and shows "Starts in 01:02:05";
                    // hours are not wrapped, so 30 hours shows 30:00:00.
                    yetToStart.setText(String.format(Locale.ENGLISH, "Starts in %02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                }

                @Override
                public void onFinish() {
                    try {
                        // At the countdown's end the same row is evaluated again with no timer
                        // passed, so it moves on from upcoming to live or ended without rebinding.
                        compareDates(startTime, endTime, liveIntractionLL, statusTv, joinMeeting, view, interactionDate, contentLL, dateTimeTv,
                                joinLL, intractionViewLL, yetToStart, null, duration);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }.start());
        }
    }
}
