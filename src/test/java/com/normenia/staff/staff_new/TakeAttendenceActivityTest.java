/*
 * Covers staff attendance reached from the dashboard's Attendance tile: today's leave list,
 * marking students on TakeAttendenceActivity, saving and reloading, and how a student login then
 * sees those marks. It also covers college mode and the empty-class message. Every screen is built
 * and then settled. List rows are reached by laying out the RecyclerView by hand, and marks are
 * identified by the resource their drawable was created from.
 */
package com.normenia.staff.staff_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.davinder.bdpssamanafs.R;
import com.google.gson.JsonArray;
import com.normenia.Tiles;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;
import com.normenia.student.students_new.AttendanceViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import host.Host;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class TakeAttendenceActivityTest {

    private SchoolServer server;

    @Before
    public void boot() throws Exception {
        server = Host.boot();
        Host.login("3");
    }

    /** Opens the dashboard tile's screen. */
    private static Activity fromTile(String tile, Class<? extends Activity> screen) {
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        Tiles.tile(dashboard, tile).findViewById(R.id.llMainCard).performClick();
        Activity activity = Robolectric.buildActivity(screen, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Host.settle();
        return activity;
    }

    /**
     * Built with no extras, and settled so the class, subjects and students are loaded.
     */
    private static TakeAttendenceActivity takeAttendance() {
        TakeAttendenceActivity take = Robolectric.buildActivity(TakeAttendenceActivity.class).setup().get();
        Host.settle();
        return take;
    }

    /**
     * Laying out at 720×1000 binds only the rows that fit in that height; a position beyond them
     * gives a null holder and a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Gives the drawable resource id the ImageView's current image was created from.
     */
    private static int mark(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Taps the student's mark and picks the choice. */
    private static void mark(View row, int session, int choice) {
        row.findViewById(session).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void attendanceListsTodaysLeaveApplicationsAndOpensTakeAttendance() {
        AttendenceActivity attendance = (AttendenceActivity) fromTile("Attendance", AttendenceActivity.class);
        RecyclerView leaves = attendance.findViewById(R.id.leaves_RV);
        // One leave applies to today; its reason label uses the notwell color as its background.
        assertEquals(1, leaves.getAdapter().getItemCount());
        TextView reason = row(leaves, 0).findViewById(R.id.reason_TV);
        assertEquals("NOT WELL", reason.getText().toString());
        assertEquals(ContextCompat.getColor(attendance, R.color.notwell), ((ColorDrawable) reason.getBackground()).getColor());
        attendance.findViewById(R.id.take_attendance_BTN).performClick();
        assertEquals(TakeAttendenceActivity.class.getName(), shadowOf(attendance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marksAreSavedAndAReloadAndTheStudentSeeThem() {
        TakeAttendenceActivity take = takeAttendance();
        assertEquals("Class 5", take.textClass.getText().toString());
        assertEquals(2, take.spSubject.getCount());
        // Student 0 is marked absent in the forenoon and student 1 on leave in the afternoon; row
        // 0 shows the absent drawable right away, before saving.
        mark(row(take.recycle_take_attendance, 0), R.id.img_fn, R.id.lay_absent);
        mark(row(take.recycle_take_attendance, 1), R.id.img_an, R.id.lay_leave);
        assertEquals(R.drawable.abscent_back, mark(row(take.recycle_take_attendance, 0).findViewById(R.id.img_fn)));
        take.saveLL.performClick();
        Host.settle();
        // The toast holds today's date in LocalDate's ISO form.
        assertEquals("Attendance saved for " + LocalDate.now(), ShadowToast.getTextOfLatestToast());

        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(take.swipeLayout, "mListener")).onRefresh();
        Host.settle();
        // After the reload, the absent forenoon reads "0" and the afternoon leave reads "2", which
        // is drawn as the leave icon.
        assertEquals("0", take.attendanceList.get(0).getForenoon());
        assertEquals("2", take.attendanceList.get(1).getAfternoon());
        assertEquals(R.drawable.icn_leaveee, mark(row(take.recycle_take_attendance, 1).findViewById(R.id.img_an)));

        // Switching to login type "4" opens the student's attendance days through the same tile
        // name.
        Host.login("4");
        AttendanceViewActivity days = (AttendanceViewActivity) fromTile("Attendance", AttendanceViewActivity.class);
        ListView list = days.findViewById(R.id.days_LV);
        ListAdapter rows = list.getAdapter();
        assertEquals(3, rows.getCount());
        // The rows are built straight from the adapter with no convertView, so no layout pass is
        // needed; row 0 is two days ago and row 2 is today.
        View twoDaysAgo = rows.getView(0, null, list), today = rows.getView(2, null, list);
        assertEquals(R.drawable.leave_icon, mark(twoDaysAgo.findViewById(R.id.imBtFn)));
        assertEquals(R.drawable.ic_error, mark(today.findViewById(R.id.imBtFn)));
        // Today's forenoon shows the error icon and the afternoon the ok icon.
        assertEquals(R.drawable.ic_ok, mark(today.findViewById(R.id.imBtAn)));
    }

    @Test
    public void aCollegeHasNoAfternoonAndAClassWithNoStudentsSaysSo() {
        // With is_college set, the afternoon icon is INVISIBLE, keeping its space, and the empty
        // message stays hidden while students exist.
        MyFunctions.setSharedPrefs(org.robolectric.RuntimeEnvironment.getApplication(), "is_college", true);
        TakeAttendenceActivity take = takeAttendance();
        assertEquals(View.INVISIBLE, row(take.recycle_take_attendance, 0).findViewById(R.id.img_an).getVisibility());
        assertEquals(View.GONE, take.tvEmpty.getVisibility());

        // An empty students reply makes the next screen show the empty message.
        server.put("students", new JsonArray());
        take = takeAttendance();
        assertEquals(View.VISIBLE, take.tvEmpty.getVisibility());
    }
}
