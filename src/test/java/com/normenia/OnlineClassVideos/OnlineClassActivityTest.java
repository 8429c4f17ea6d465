/*
 * Exercises the online-class feed, the task-results screen, the attachments screen and the student
 * lists they open, all against the test server that Host.boot returns. Each test builds a screen
 * through start, which settles so server data is loaded. It reaches rows by scrolling the
 * RecyclerView, taps views, and then inspects the UI or the server's recorded arrays through has
 * and server.get. Intents read back with getNextStartedActivity are passed to start, chaining one
 * screen into the next the way a tap would. Image rows are checked through the model of their
 * pending image request, read by reflection from the view's tag.
 */
package com.normenia.OnlineClassVideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;
import com.google.gson.JsonElement;
import com.normenia.Tiles;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import host.Host;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineClassActivityTest {

    /**
     * Kept from boot so tests can read the server's arrays, such as post_likes, post_views or
     * online_posts, after an action.
     */
    private SchoolServer server;

    /**
     * Logs in with type "4" before each test; the staff test logs in again with type "3" before
     * building its feed.
     */
    @Before
    public void boot() throws Exception {
        server = Host.boot();
        Host.login("4");
    }

    /**
     * Builds the activity through create, start and resume with the given intent (null gives
     * Robolectric's default intent), then settles before returning.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.settle();
        return activity;
    }

    /** The feed row of this post, scrolled into view. */
    private static View row(Activity feed, int position) {
        // Scrolling only requests a layout; idling the main looper for 50 ms lets the RecyclerView
        // lay out and bind the row, so the holder lookup does not return null.
        RecyclerView posts = feed.findViewById(R.id.list_RV);
        posts.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return posts.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric removes the intent from its queue, so each call consumes one started activity
     * and returns null when none is left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Linear scan for an entry whose video_id and student_id both match; values are compared as
     * strings, so numeric JSON ids also match.
     */
    private boolean has(String list, String videoId, String studentId) {
        for (JsonElement e : server.get(list).getAsJsonArray()) {
            if (e.getAsJsonObject().get("video_id").getAsString().equals(videoId) && e.getAsJsonObject().get("student_id").getAsString().equals(studentId)) return true;
        }
        return false;
    }

    /**
     * The image view's tag holds the image request, and its model field is what the row asked to
     * load, here a URL string, so the image never has to download.
     */
    private static Object glideModel(ImageView image) {
        return ReflectionHelpers.getField(image.getTag(), "model");
    }

    @Test
    public void theStudentsFeedShowsVideoAndImagePostsWithTheirCounts() {
        // Row 0 of the student's dashboard grid carries the card that opens the feed, so the feed
        // is built from the intent the dashboard produced.
        NewDashboard dashboard = start(NewDashboard.class, null);
        Tiles.row(dashboard, 0).findViewById(R.id.llMainCard).performClick();
        OnlineClassActivity feed = start(OnlineClassActivity.class, started(dashboard));
        assertEquals(5, ((RecyclerView) feed.findViewById(R.id.list_RV)).getAdapter().getItemCount());
        View video = row(feed, 0);
        // A video post's thumbnail URL is built from its video id in YouTube's hqdefault form.
        assertEquals("https://img.youtube.com/vi/AAAAAAAAA61/hqdefault.jpg", glideModel(video.findViewById(R.id.video_IMG)));
        assertEquals("Science", text(video, R.id.SubjectTv));
        assertEquals("1", text(video, R.id.ViewsTv));
        assertEquals("1", text(video, R.id.LikeCountTv));
        assertEquals("2/2", text(video, R.id.QuestionCountTv));
        // Both of these staff-side sections stay hidden in the student's row.
        assertEquals(View.GONE, video.findViewById(R.id.AbsenteesLL).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.ActiveViewLL).getVisibility());
        View image = row(feed, 1);
        // An image post loads its own image path and hides the play icon.
        assertTrue(glideModel(image.findViewById(R.id.video_IMG)).toString().endsWith("/images/post62.png"));
        assertEquals(View.GONE, image.findViewById(R.id.ivPlay).getVisibility());
        // the image post's row, recycled for a video post
        RecyclerView.ViewHolder recycled = ((RecyclerView) feed.findViewById(R.id.list_RV)).findViewHolderForAdapterPosition(1);
        ((RecyclerView) feed.findViewById(R.id.list_RV)).getAdapter().bindViewHolder(recycled, 0);
        // Binding the image row's holder to position 0 must show the play icon and hide the
        // download button again, so a recycled holder keeps no visibility from the post it showed
        // before.
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.ivPlay).getVisibility());
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.DownloadImg).getVisibility());
        // Position 2 is also a video post, with a thumbnail built from its own id.
        assertEquals("https://img.youtube.com/vi/AAAAAAAAA63/hqdefault.jpg", glideModel(row(feed, 2).findViewById(R.id.video_IMG)));
    }

    @Test
    public void aLikeTogglesAndAViewIsCountedBeforeThePostOpens() {
        OnlineClassActivity feed = start(OnlineClassActivity.class, null);
        View video = row(feed, 0);
        // The first tap likes post 61, raising the count from 1 to 2 and adding a post_likes entry
        // for student 501; the second tap takes it back to 1.
        video.findViewById(R.id.LikeLL).performClick();
        Host.settle();
        assertEquals("2", text(video, R.id.LikeCountTv));
        assertTrue(has("post_likes", "61", "501"));
        video.findViewById(R.id.LikeLL).performClick();
        Host.settle();
        assertEquals("1", text(video, R.id.LikeCountTv));

        // Tapping the video records a post_views entry for post 61 and starts the YouTube watch
        // URL.
        video.findViewById(R.id.VideoFL).performClick();
        Host.settle();
        assertEquals("https://www.youtube.com/watch?v=AAAAAAAAA61", started(feed).getDataString());
        assertTrue(has("post_views", "61", "501"));
        // On the image post, the More icon opens the image URL itself and records a view for post
        // 62.
        row(feed, 1).findViewById(R.id.MoreIv).performClick();
        Host.settle();
        assertTrue(started(feed).getDataString().endsWith("/images/post62.png"));
        assertTrue(has("post_views", "62", "501"));

        // The download button hands the image URL to DownloadManager, and the shadow keeps the
        // first enqueued request under id 0.
        row(feed, 1).findViewById(R.id.DownloadImg).performClick();
        DownloadManager downloads = (DownloadManager) feed.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/images/post62.png"));
    }

    @Test
    public void aLiveInteractionShowsItsStateForNow() {
        OnlineClassActivity feed = start(OnlineClassActivity.class, null);
        View live = row(feed, 2);
        // Row 2 is live, so its join section is visible; tapping Join starts the meeting URL and
        // records a post_joins entry.
        assertEquals("Live now", text(live, R.id.StatusTv));
        assertEquals(View.VISIBLE, live.findViewById(R.id.JoinLL).getVisibility());
        live.findViewById(R.id.JoinMeeting).performClick();
        Host.settle();
        assertEquals("https://meet.example/science-63", started(feed).getDataString());
        assertTrue(has("post_joins", "63", "501"));

        View upcoming = row(feed, 3);
        assertEquals("Upcoming", text(upcoming, R.id.StatusTv));
        assertEquals(View.GONE, upcoming.findViewById(R.id.JoinLL).getVisibility());
        // Only the prefix is checked because the countdown's later digits depend on the clock at
        // bind time; the message argument prints the full text if the check fails.
        assertTrue(text(upcoming, R.id.YetToStart), text(upcoming, R.id.YetToStart).startsWith("Starts in 01:5"));
        View ended = row(feed, 4);
        // An ended interaction hides the join section, as an upcoming one does.
        assertEquals("Ended", text(ended, R.id.StatusTv));
        assertEquals(View.GONE, ended.findViewById(R.id.JoinLL).getVisibility());
    }

    @Test
    public void staffSetAPostActiveAndOpenItsViewersAndItsJoinedStudents() {
        // Logging in again as type "3" replaces the student login from boot, and the feed is given
        // section and standard ids as extras.
        Host.login("3");
        OnlineClassActivity feed = start(OnlineClassActivity.class, new Intent().putExtra("sectionID", "11").putExtra("standardID", "1"));
        View video = row(feed, 0);
        Switch active = video.findViewById(R.id.Switch);
        // Post 0 starts active and post 4 inactive.
        assertTrue(active.isChecked());
        assertFalse(((Switch) row(feed, 4).findViewById(R.id.Switch)).isChecked());
        // Tapping the switch turns post 0 off, which changes the status label and sets the
        // server's first online_posts entry to status "0".
        active.performClick();
        Host.settle();
        assertEquals("Currently NOt Active", text(video, R.id.SwitchStatusTv));
        assertEquals("0", server.get("online_posts").getAsJsonArray().get(0).getAsJsonObject().get("status").getAsString());

        // View attendees opens the viewed-students list, where one of two students viewed.
        video.findViewById(R.id.ViewAttendeesTv).performClick();
        AssignmentAndSubjectiveStudentListActivity viewers = start(AssignmentAndSubjectiveStudentListActivity.class, started(feed));
        assertEquals("Viewed Student List", viewers.tvToolbarTitle.getText().toString());
        assertEquals("1 / 2", viewers.tvTotalLable2.getText().toString());

        // The interaction's view-list link opens the joined-students list, again one of two.
        row(feed, 2).findViewById(R.id.IntractionViewListTv).performClick();
        AssignmentAndSubjectiveStudentListActivity joined = start(AssignmentAndSubjectiveStudentListActivity.class, started(feed));
        assertEquals("Joined Student List", joined.tvToolbarTitle.getText().toString());
        assertEquals("1 / 2", joined.tvTotalLable2.getText().toString());
        RecyclerView students = joined.StudentListRecyclerView;
        students.measure(0, 0);
        students.layout(0, 0, 720, 1200);
        // Both students are listed; the row at position 1 carries a join time.
        assertTrue(text(students.findViewHolderForAdapterPosition(1).itemView, R.id.joinTv).startsWith("Joined at "));
    }

    @Test
    public void taskResultsShowEachOptionsCountAndAnOptionOpensItsStudents() {
        OnlineClassActivity feed = start(OnlineClassActivity.class, null);
        // More on a video post saves the post id under preference key "1" and then starts the
        // results screen.
        row(feed, 0).findViewById(R.id.MoreIv).performClick();
        assertEquals("61", MyFunctions.getSharedPrefs(feed, "1", ""));
        OnlineDetailedVideoActivity results = start(OnlineDetailedVideoActivity.class, started(feed));
        View first = row(results, 0);
        // Each option row shows its text and the number of students who chose it: 2 for the first
        // option, 0 for the second.
        assertEquals("Chlorophyll", text(first, R.id.OptionsTv));
        assertEquals("2", text(first, R.id.ProgressValeTv));
        assertEquals("0", text(row(results, 1), R.id.ProgressValeTv));
        // Tapping an option opens the students who chose it; the header names the option's number
        // and text, and the second label holds only the count.
        first.performClick();
        AssignmentAndSubjectiveStudentListActivity chose = start(AssignmentAndSubjectiveStudentListActivity.class, started(results));
        assertEquals("Option - 1 : Chlorophyll", chose.tvTotalLable.getText().toString());
        assertEquals("2", chose.tvTotalLable2.getText().toString());
    }

    @Test
    public void attachmentsShowTheirKindsIconAndATapDownloadsTrackedWhenTheyHaveAnId() {
        // The attachments of post 61 show the pdf, photo and cloudcomputing icons in rows 0 to 2;
        // getCreatedFromResId gives the resource each drawable was made from.
        ViewAttachmentActivity attachments = start(ViewAttachmentActivity.class, new Intent().putExtra("video_id", "61"));
        int[] icons = {R.drawable.online_attach_pdf, R.drawable.online_attach_photo, R.drawable.cloudcomputing};
        for (int i = 0; i < icons.length; i++) {
            ImageView type = row(attachments, i).findViewById(R.id.typeImg);
            assertEquals(icons[i], shadowOf(type.getDrawable()).getCreatedFromResId());
        }
        // Tapping row 1 leaves attachment_downloads empty, while tapping row 0 then records
        // attach_id 81.
        row(attachments, 1).performClick();
        Host.settle();
        assertEquals(0, server.get("attachment_downloads").getAsJsonArray().size());
        row(attachments, 0).performClick();
        Host.settle();
        assertEquals("81", server.get("attachment_downloads").getAsJsonArray().get(0).getAsJsonObject().get("attach_id").getAsString());
        DownloadManager downloads = (DownloadManager) attachments.getSystemService(Context.DOWNLOAD_SERVICE);
        // Both taps enqueue a download, so row 0's request is the second one, under id 1.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(1)).getUri().toString().endsWith("/files/notes.pdf"));
    }
}
