/*
 * Tests the dashboard's home grid against the local school server and the app's shared
 * preferences. start builds NewDashboard and settles so the server's answers are bound. The Tiles
 * helpers then find rows and tiles by name, and started reads the intent a tap left. Tests edit
 * the server's collections or the preferences before start. Two of them create the dashboard while
 * holding the server's lock, so its answers arrive late: modules that arrive after the grid is
 * laid out must still hide their tiles, and answers that arrive after destroy must be dropped.
 */
package com.normenia.student.students_new.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daimajia.slider.library.SliderLayout;
import com.davinder.bdpssamanafs.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normenia.OnlineClassVideos.OnlineClassActivity;
import com.normenia.SubjectiveTestScreens.OnlineNewSubjectiveScreens;
import com.normenia.Tiles;
import com.normenia.common.NewDashboard;
import com.normenia.events.News;
import com.normenia.global.MyFunctions;
import com.normenia.staff.staff_new.HomeworkCreateActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import host.Host;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class StudentHomeFragTest {

    private SchoolServer server;
    /**
     * The application context, through which the tests read and seed the app's shared preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void boot() throws Exception {
        server = Host.boot();
        Host.login("4");
    }

    private static Activity start() {
        Activity dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        return dashboard;
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsHeaderBannersAndTheTilesTheSchoolHasNotHidden() {
        Activity dashboard = start();
        // Row 0 is the header, with the student's name, class, today's date and the banner slider.
        View header = Tiles.row(dashboard, 0);
        assertTrue(Host.texts(header).containsAll(Arrays.asList("Aarav Sharma", "Class 5 - A",
                new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()))));
        SliderLayout slider = header.findViewById(R.id.mDemoSlider);
        Set<String> banners = new HashSet<>();
        // The slider shows one banner at a time, so it is read, moved on once without animation,
        // and read again; the set ignores which banner came first.
        banners.add(slider.getCurrentSlider().getDescription());
        slider.moveNextPosition(false);
        banners.add(slider.getCurrentSlider().getDescription());
        assertEquals(new HashSet<>(Arrays.asList("Annual Day", "Science Fair")), banners);
        List<String> tiles = Tiles.names(dashboard);
        // 23 tiles remain once the school's hidden modules are removed, Gallery among them.
        assertEquals(23, tiles.size());
        assertFalse(tiles.contains("Gallery"));
        assertTrue(tiles.contains("Library"));
        assertEquals("12,500", Tiles.text(Tiles.tile(dashboard, "Fees Details"), R.id.tvCenter2));
        // scrolled back to the top, the header is bound again with the same two banners
        slider = Tiles.row(dashboard, 0).findViewById(R.id.mDemoSlider);
        // The indicator holds one child per banner, so 2 shows that rebinding did not add the
        // banners twice.
        assertEquals(2, slider.getPagerIndicator().getChildCount());
        // The hidden modules and the banners are both cached in preferences as JSON text.
        assertTrue(MyFunctions.getSharedPrefs(app, "hidden_modules", "").contains("\"module_name\":\"Gallery\""));
        assertTrue(MyFunctions.getSharedPrefs(app, "slider_images", "").contains("Science Fair"));
    }

    @Test
    public void laterStartsHideModulesAndTheOnlineClassCardFromTheCachedList() {
        // Module 3 gets user_type_id 4 and is appended to the module list again; with that entry
        // the header's online-class card is gone.
        JsonObject onlineClass = server.get("modules").getAsJsonArray().get(3).getAsJsonObject();
        onlineClass.addProperty("user_type_id", "4");
        JsonArray modules = server.get("modules").getAsJsonArray();
        modules.add(onlineClass);
        server.put("modules", modules);
        assertEquals(View.GONE, Tiles.row(start(), 0).findViewById(R.id.llMainCard).getVisibility());
        // With an empty module list the next start still hides Gallery and the card, so both come
        // from the cached hidden list.
        server.put("modules", new JsonArray());
        Activity dashboard = start();
        assertFalse(Tiles.names(dashboard).contains("Gallery"));
        assertEquals(View.GONE, Tiles.row(dashboard, 0).findViewById(R.id.llMainCard).getVisibility());
    }

    @Test
    public void modulesThatArriveAfterTheCachedBannersStillHideTheirTiles() {
        // This first start caches the banners, so the next start can lay out the grid from them
        // before any modules are known.
        start();
        // The cached hidden list is cleared and the students data emptied, so only the server's
        // module list, whose first entry is renamed Attendance, can hide a tile.
        MyFunctions.setSharedPrefs(app, "hidden_modules", "[]");
        server.put("students", new JsonArray());
        JsonArray modules = server.get("modules").getAsJsonArray();
        modules.get(0).getAsJsonObject().addProperty("module_name", "Attendance");
        server.put("modules", modules);
        Activity dashboard;
        synchronized (server) { // the grid is laid out before the modules arrive
            dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
            // The looper runs long enough to lay out the grid while the lock holds the server
            // back; the settle after the block lets the modules arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Host.settle();
        assertFalse(Tiles.names(dashboard).contains("Attendance"));
    }

    @Test
    public void answersThatArriveAfterTheDashboardIsClosedAreDropped() {
        synchronized (server) { // the school server answers once the dashboard is gone
            Robolectric.buildActivity(NewDashboard.class).setup().pause().stop().destroy();
        }
        Host.settle();
        // An empty cache shows that the banner answer was ignored once the dashboard was
        // destroyed.
        assertEquals("", MyFunctions.getSharedPrefs(app, "slider_images", ""));
    }

    @Test
    public void aTileTapOpensItsScreenAndClearsItsCount() {
        // Seeds a News count of 2 for the tile to show.
        MyFunctions.setSharedPrefs(app, "news", 2);
        Activity dashboard = start();
        View news = Tiles.tile(dashboard, "News");
        assertEquals("2", Tiles.text(news, R.id.tvCenter1));
        // With a count, the tile shows its back side, which carries the number in tvCenter1.
        assertEquals(EasyFlipView.FlipState.BACK_SIDE, ((EasyFlipView) news.findViewById(R.id.flipView)).getCurrentFlipState());
        news.findViewById(R.id.llMainCard).performClick();
        assertEquals(News.class.getName(), started(dashboard));
        // The tap resets the count to 0 and records News as CURRENT_MODULE.
        assertEquals(0, MyFunctions.getSharedPrefs(app, "news", -1));
        assertEquals("News", MyFunctions.getSharedPrefs(app, "CURRENT_MODULE", ""));
    }

    @Test
    public void aDailyTileShowsItsBackOnlyOnTheFirstShowOfTheDay() {
        // Formatted as year, month and day digits, the string is the suffix of the once-a-day key
        // checked below.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        Activity dashboard = start();
        View calendar = Tiles.tile(dashboard, "Calendar");
        assertEquals(EasyFlipView.FlipState.BACK_SIDE, ((EasyFlipView) calendar.findViewById(R.id.flipView)).getCurrentFlipState());
        assertEquals("Sports Day", Tiles.text(calendar, R.id.tvCenter2));
        // The first show stores Calendar plus today's date as true; the second start on the same
        // day finds that key and shows the front side.
        assertTrue(MyFunctions.getSharedPrefs(app, "Calendar" + today, false));

        calendar = Tiles.tile(start(), "Calendar");
        assertEquals(EasyFlipView.FlipState.FRONT_SIDE, ((EasyFlipView) calendar.findViewById(R.id.flipView)).getCurrentFlipState());
    }

    @Test
    public void socialMediaOpensTheSchoolsFacebookPage() {
        Activity dashboard = start();
        Tiles.tile(dashboard, "Social Media").findViewById(R.id.llMainCard).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // Social Media opens the school's page with a plain view intent rather than an app screen.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.facebook.com/school.example", intent.getDataString());
    }

    @Test
    public void subjectiveTestAndTheOnlineClassCardOpenTheLoginTypesScreen() {
        Activity dashboard = start();
        Tiles.tile(dashboard, "subjective test").findViewById(R.id.llMainCard).performClick();
        assertEquals(OnlineNewSubjectiveScreens.class.getName(), started(dashboard));
        // The header row's card opens the online class screen.
        Tiles.row(dashboard, 0).findViewById(R.id.llMainCard).performClick();
        assertEquals(OnlineClassActivity.class.getName(), started(dashboard));

        // Under login type 3 the same tile opens HomeworkCreateActivity, with the type extra
        // telling it which form to show.
        Host.login("3");
        dashboard = start();
        Tiles.tile(dashboard, "subjective test").findViewById(R.id.llMainCard).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(HomeworkCreateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("online_staff_subjective", intent.getStringExtra("type"));
    }

    @Test
    public void theSmartClassTabFollowsTheStudentsQrCodeActivation() {
        MyFunctions.setSharedPrefs(app, "from_user_id", "502");
        NewDashboard dashboard = (NewDashboard) start();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.tab_smart_class).getVisibility());
        // The first start shows the tab and stores "0" under the preference key "1"; the next
        // start then hides the tab.
        assertEquals("0", MyFunctions.getSharedPrefs(app, "1", ""));
        dashboard = (NewDashboard) start();
        assertEquals(View.GONE, dashboard.findViewById(R.id.tab_smart_class).getVisibility());
    }
}
