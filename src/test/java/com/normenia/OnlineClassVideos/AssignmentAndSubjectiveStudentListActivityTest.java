/*
 * Drives the student-list screen under Robolectric with a list type, a post id and fixed
 * assignment, standard and section ids, then checks the count label and the adapter rows against
 * the test server's data. Every list is built through list(), which settles before returning, so
 * server replies are applied before any assertion. One test taps a row, confirms the dialog and
 * reads the label again after the reload.
 */
package com.normenia.OnlineClassVideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AssignmentAndSubjectiveStudentListActivityTest {

    /**
     * Boots the host and logs in with type "3" before each test, so every activity below is built
     * after the login.
     */
    @Before
    public void boot() throws Exception {
        Host.boot();
        Host.login("3");
    }

    /**
     * Builds and sets up the activity with the given type and video_id, plus fixed assignment_id,
     * standardID and sectionID extras, then settles so the loaded list is in place when it
     * returns.
     */
    private static AssignmentAndSubjectiveStudentListActivity list(String type, String videoId) {
        AssignmentAndSubjectiveStudentListActivity list = Robolectric.buildActivity(AssignmentAndSubjectiveStudentListActivity.class, new Intent()
                .putExtra("type", type).putExtra("video_id", videoId).putExtra("assignment_id", "71")
                .putExtra("standardID", "1").putExtra("sectionID", "11")).setup().get();
        Host.settle();
        return list;
    }

    /**
     * Dereferences the adapter, so calling this on a screen that never set one throws a
     * NullPointerException; the empty case below checks getAdapter() directly instead.
     */
    private static int rows(AssignmentAndSubjectiveStudentListActivity list) {
        return list.StudentListRecyclerView.getAdapter().getItemCount();
    }

    @Test
    public void eachListShowsTheServersStudentsAndItsCount() {
        AssignmentAndSubjectiveStudentListActivity submissions = list("assignment", "61");
        // The label reads count over total, and here its first number matches the two adapter
        // rows.
        assertEquals("2 / 2", submissions.tvTotalLable2.getText().toString());
        assertEquals(2, rows(submissions));
        AssignmentAndSubjectiveStudentListActivity completed = list("online_test_completed", "91");
        assertEquals(1, rows(completed));
        // Post 92 has no completions, so the screen shows a toast instead of rows and leaves the
        // adapter unset.
        AssignmentAndSubjectiveStudentListActivity nobody = list("online_test_completed", "92");
        assertEquals("Nobody has completed this test", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nobody.StudentListRecyclerView.getAdapter());
    }

    @Test
    public void allowRetryLetsAStudentTakeTheTestAgainAndReloadsTheList() {
        AssignmentAndSubjectiveStudentListActivity test = list("online_test", "91");
        assertEquals("1 / 2", test.tvTotalLable2.getText().toString());
        // A manual measure and layout pass makes the RecyclerView create view holders; without it
        // findViewHolderForAdapterPosition returns null.
        test.StudentListRecyclerView.measure(0, 0);
        test.StudentListRecyclerView.layout(0, 0, 720, 1200);
        test.StudentListRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) Host.dialog();
        // The positive button confirms the retry; idling the main looper runs the dialog's
        // callbacks, and settling lets the reload from the server land.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Host.settle();
        assertEquals("Aarav Sharma may take the test again", ShadowToast.getTextOfLatestToast());
        // The toast names the student, and the count falls from 1 to 0, which shows that the list
        // was fetched again.
        assertEquals("0 / 2", test.tvTotalLable2.getText().toString());
    }
}
