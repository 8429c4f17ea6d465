/*
 * Opens several dashboard modules against the local school server and checks what their lists
 * bind. fromTile builds the dashboard, taps the named tile and builds the started screen from that
 * intent. row then lays out list_RV so that a chosen adapter position has a bound view to read.
 * The default login type is 4; the progress report test switches to type 3 before it opens the
 * dashboard.
 */
package com.normenia.student.students_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davinder.bdpssamanafs.R;
import com.normenia.Tiles;
import com.normenia.api.response.BusDetailsResponse;
import com.normenia.common.NewDashboard;
import com.normenia.staff.staff_new.StaffClassProgressReportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    @Before
    public void boot() throws Exception {
        Host.boot();
        // Login follows boot, since it reads its user from the freshly started or reset server.
        Host.login("4");
    }

    /** Opens the dashboard tile's screen. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T fromTile(String tile, Class<T> screen) {
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        Tiles.tile(dashboard, tile).findViewById(R.id.llMainCard).performClick();
        // The tile click only records the intent, so the screen is built from it, and settle then
        // waits for the screen's server requests.
        T activity = Robolectric.buildActivity(screen, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Host.settle();
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list_RV);
        // A RecyclerView binds holders only during layout, so the list is measured and laid out
        // into 720 by 1200 pixels first; a position that does not fit in that area has no holder,
        // and reading itemView would throw.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void progressReportListsTheClassesEntriesWithTheirDates() {
        // Type 3 is saved before the dashboard is built, so the dashboard and its tiles follow
        // that login.
        Host.login("3");
        StaffClassProgressReportActivity report = fromTile("Progress Report", StaffClassProgressReportActivity.class);
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.list_RV)).getAdapter().getItemCount());
        assertEquals("Maths: fractions revision sheet given", text(row(report, 1), R.id.txt_data));
        // The expected date is two days before today, formatted as two-digit day, short month name
        // and four-digit year, so the test does not depend on the calendar date.
        assertEquals(LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd MMM yyyy")), text(row(report, 1), R.id.txt_date));
    }

    @Test
    public void trackMyBusShowsItsHeaderAndMessagesAndOpensTheDriverAndTheBus() {
        BusTrackerActivity tracker = fromTile("Track My Bus", BusTrackerActivity.class);
        assertEquals(3, ((RecyclerView) tracker.findViewById(R.id.list_RV)).getAdapter().getItemCount());
        assertEquals("Running 10 minutes late because of traffic", text(row(tracker, 2), R.id.tvMessage));
        // The driver tap starts DriverDetails and posts the bus details as a sticky EventBus
        // event, which stays readable after the post, so its stop name can be checked.
        row(tracker, 0).findViewById(R.id.rl_bus_driver).performClick();
        assertEquals(DriverDetails.class.getName(), shadowOf(tracker).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Model Town", EventBus.getDefault().getStickyEvent(BusDetailsResponse.ParametersEntity.class).getBusStopDetails().getStopName());
        row(tracker, 0).findViewById(R.id.rl_school_bus).performClick();
        assertEquals(BusDetails.class.getName(), shadowOf(tracker).getNextStartedActivity().getComponent().getClassName());
    }

    /** The colour of the date circle, just inside its top. */
    private static int circle(View date) {
        Bitmap bitmap = Bitmap.createBitmap(date.getWidth(), date.getHeight(), Bitmap.Config.ARGB_8888);
        date.draw(new Canvas(bitmap));
        // The pixel at the middle column, a tenth of the way down, falls on the circle's fill
        // rather than the centred date text; a 100-pixel-high view is sampled at row 10.
        return bitmap.getPixel(date.getWidth() / 2, date.getHeight() / 10);
    }

    @Test
    public void calendarListsEventsWithTheirColouredDateCircles() {
        CalendarActivity calendar = fromTile("Calendar", CalendarActivity.class);
        assertEquals("Sports Day", text(row(calendar, 0), R.id.tv_events));
        // Rows 0 and 2 show different circle colours.
        assertEquals(Color.parseColor("#e67e22"), circle(row(calendar, 0).findViewById(R.id.tv_date)));
        assertEquals(Color.parseColor("#9b59b6"), circle(row(calendar, 2).findViewById(R.id.tv_date)));
    }

    @Test
    public void competitionsListTheChampionsNumberedFromOne() {
        CompetitionsActivity competitions = fromTile("Competitions", CompetitionsActivity.class);
        View second = row(competitions, 1);
        // roll_tv holds the 1-based rank, so adapter position 1 shows 2.
        assertEquals("2", text(second, R.id.roll_tv));
        assertEquals("Fractions", text(second, R.id.chapter_tv));
        assertEquals("Maths", text(second, R.id.subject_tv));
    }

    @Test
    public void theQuizPagesThroughItsImages() {
        // The images are served by the local server on Host.PORT, so the pages can load them.
        String images = "http://localhost:" + Host.PORT + "/images/";
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, new Intent().putStringArrayListExtra("images",
                new ArrayList<>(Arrays.asList(images + "quiz1.png", images + "quiz2.png")))).setup().get();
        ViewPager pager = quiz.findViewById(R.id.quiz_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Jumping to page 1 without animation, then settling, gives both pages time to load their
        // images.
        pager.setCurrentItem(1, false);
        Host.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertNotNull(((ImageView) pager.getChildAt(i).findViewById(R.id.imageView)).getDrawable());
        }
        // ViewPager keeps the pages next to the current one attached, so with two pages both are
        // children, and each was checked for a drawable.
        assertEquals(2, pager.getChildCount());
    }
}
