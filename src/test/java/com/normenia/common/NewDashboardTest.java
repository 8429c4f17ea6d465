/*
 * Checks the dashboard activity across login types: the fragment behind each bottom tab, the
 * drawer and bottom-sheet animations, logout of an account the server rejects, the update prompt
 * driven by the server's app_version, push-token registration and notification deep links. Tests
 * set server data or shared preferences first, then build the dashboard through start, which logs
 * in when given a type and settles so server replies are applied. Animated views are moved forward
 * by drawUntil, which draws the decor view repeatedly while advancing the main looper.
 */
package com.normenia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.davinder.bdpssamanafs.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.normenia.Conductor.ConductorDashboardFragment;
import com.normenia.GateKeeper.GateKeeperStartFragment;
import com.normenia.Librarian.LibrarianHomeFrag;
import com.normenia.Transport.TransportHomeFrag;
import com.normenia.Transport.TransportMapListAllBusesFrag;
import com.normenia.events.News;
import com.normenia.global.MyFunctions;
import com.normenia.management.managment_new.ManagementBriefFragment;
import com.normenia.management.managment_new.ManagementHomeFrag;
import com.normenia.management.managment_new.ManagementProfileFragment;
import com.normenia.online_chat.OnlineChatUserListActivity;
import com.normenia.staff.staff_new.StaffBriefFragment;
import com.normenia.staff.staff_new.StaffHomeFrag;
import com.normenia.staff.staff_new.StaffProfileFragment;
import com.normenia.student.students_new.StudentsProfileFragment;
import com.normenia.student.students_new.fragments.StudentHomeFrag;
import com.normenia.student.students_new.fragments.StudentIstudyQrcodeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.Host;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class NewDashboardTest {

    /**
     * Kept so tests can replace app_version and read the devices array.
     */
    private SchoolServer server;

    @Before
    public void boot() throws Exception {
        server = Host.boot();
    }

    /**
     * Logs in before building, so each dashboard in a loop is built under the type just set.
     */
    private NewDashboard start(String loginType, Intent intent) {
        Host.login(loginType);
        return start(intent);
    }

    /**
     * Builds without logging in, keeping whatever login and preferences the test set beforehand.
     */
    private static NewDashboard start(Intent intent) {
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class, intent).setup().get();
        Host.settle();
        return dashboard;
    }

    /**
     * Returns the class of the fragment in container_second, and throws if that container is
     * empty.
     */
    private static Class<?> shown(NewDashboard dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container_second).getClass();
    }

    /** Taps the tab and returns the fragment it shows, or null when the tab is hidden. */
    private static Class<?> tap(NewDashboard dashboard, int tab) {
        // A hidden tab yields null, which matches the null entries in the expectations table.
        View view = dashboard.bottomBar.findViewById(tab);
        if (view.getVisibility() != View.VISIBLE) return null;
        view.performClick();
        // Idling runs the fragment transaction the click posted before shown reads the container.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(dashboard);
    }

    @Test
    public void eachLoginTypeShowsItsOwnTabsAndFragments() {
        // Each row lists the login type, then the fragment expected on start, after the
        // smart-class tab and after the profile tab; null marks a hidden tab, e.g. type "11" shows
        // only its home fragment.
        Object[][] types = {
                {"4", StudentHomeFrag.class, StudentIstudyQrcodeFragment.class, StudentsProfileFragment.class},
                {"3", StaffHomeFrag.class, StaffBriefFragment.class, StaffProfileFragment.class},
                {"1", ManagementHomeFrag.class, ManagementBriefFragment.class, ManagementProfileFragment.class},
                {"2", ManagementHomeFrag.class, ManagementBriefFragment.class, ManagementProfileFragment.class},
                {"7", TransportHomeFrag.class, TransportMapListAllBusesFrag.class, ManagementProfileFragment.class},
                {"6", LibrarianHomeFrag.class, null, ManagementProfileFragment.class},
                {"12", LibrarianHomeFrag.class, null, ManagementProfileFragment.class},
                {"11", GateKeeperStartFragment.class, null, null},
                {"13", StaffHomeFrag.class, null, StaffHomeFrag.class},
                {"16", StaffHomeFrag.class, null, null},
                {"14", ConductorDashboardFragment.class, null, null},
                {"19", ManagementHomeFrag.class, null, null},
                {"21", StaffHomeFrag.class, null, ManagementProfileFragment.class},
                {"9", StaffHomeFrag.class, null, ManagementProfileFragment.class},
        };
        for (Object[] type : types) {
            NewDashboard dashboard = start((String) type[0], null);
            // The type is the assertion message, so a failure names the login type; the last tap
            // returns to home and must bring back the first fragment.
            assertEquals((String) type[0], type[1], shown(dashboard));
            assertEquals((String) type[0], type[2], tap(dashboard, R.id.tab_smart_class));
            assertEquals((String) type[0], type[3], tap(dashboard, R.id.tab_profile));
            assertEquals((String) type[0], type[1], tap(dashboard, R.id.tab_home));
        }
    }

    /** The drawer animates only as it is drawn. */
    private static void drawUntil(NewDashboard dashboard, BooleanSupplier done) {
        // Runs at most 100 passes, each a draw followed by 20 ms of looper time, about 2 s in all,
        // and stops early once done holds. It never fails on its own, so every caller asserts the
        // state afterwards.
        View decor = dashboard.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            decor.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void menuOpensTheDrawerWithTheSavedNameAndBackClosesItBeforeLeaving() {
        NewDashboard dashboard = start("4", null);
        dashboard.ivNavImage.performClick();
        drawUntil(dashboard, dashboard.navDrawer::isDrawerOpen);
        assertTrue(dashboard.navDrawer.isDrawerOpen());
        // The open drawer shows the logged-in user's saved name somewhere in the window's text.
        assertTrue(Host.texts(dashboard.getWindow().getDecorView()).contains("Aarav Sharma"));

        // The first back press only closes the drawer; the second finishes the activity.
        dashboard.onBackPressed();
        drawUntil(dashboard, () -> !dashboard.navDrawer.isDrawerOpen());
        assertFalse(dashboard.navDrawer.isDrawerOpen());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void cancelHidesTheBottomSheet() {
        NewDashboard dashboard = start("4", null);
        // openBottom expands the sheet, and the cancel button then takes it to hidden.
        dashboard.openBottom();
        drawUntil(dashboard, () -> dashboard.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        dashboard.cancel_btn.performClick();
        drawUntil(dashboard, () -> dashboard.behavior.getState() == BottomSheetBehavior.STATE_HIDDEN);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, dashboard.behavior.getState());
    }

    @Test
    public void anAccountTheServerNoLongerKnowsIsLoggedOut() {
        Host.login("4");
        // Overwrites login_id after login with an id the server does not know, and start(null)
        // skips logging in again so the override stays.
        MyFunctions.setSharedPrefs(RuntimeEnvironment.getApplication(), "login_id", "120");
        NewDashboard dashboard = start(null);
        assertTrue(dashboard.isFinishing());
        // After the logout, from_user_id reads back as its "none" default, which shows the key was
        // cleared.
        assertEquals("none", MyFunctions.getSharedPrefs(dashboard, "from_user_id", "none"));
    }

    /**
     * Replaces the server's app_version reply with the given latest_version and force_update.
     */
    private void latestVersion(String version, int forceUpdate) {
        JsonObject latest = new JsonObject();
        latest.addProperty("latest_version", version);
        latest.addProperty("force_update", forceUpdate);
        server.put("app_version", latest);
    }

    @Test
    public void theUpdateDialogShowsOnlyAboveVersion209AndAForcedOneHasNoNo() {
        // At latest version 209 no dialog appears; at 210 a dialog offers No, and with
        // force_update 1 the Update button stays while No is hidden.
        latestVersion("209", 0);
        start("4", null);
        assertNull(Host.dialog());

        latestVersion("210", 0);
        start("4", null);
        AlertDialog dialog = (AlertDialog) Host.dialog();
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.dismiss();

        latestVersion("210", 1);
        start("4", null);
        dialog = (AlertDialog) Host.dialog();
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void withoutAPushTokenNothingIsRegistered() {
        // No push token is stored, so fcm_token reads back its own default and the server's
        // devices array stays empty.
        NewDashboard dashboard = start("4", null);
        assertFalse(dashboard.isFinishing());
        assertEquals("fcm_token", MyFunctions.getSharedPrefs(dashboard, "fcm_token", "fcm_token"));
        assertEquals(0, server.get("devices").getAsJsonArray().size());
    }

    @Test
    public void aNotificationOpensItsModuleAndResetsItsCount() {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds a news count of 3; the news notification intent must start News and reset the
        // count to 0, read with a -1 default so a missing key would fail.
        MyFunctions.setSharedPrefs(app, "news", 3);
        NewDashboard dashboard = start("4", new Intent(app, NewDashboard.class).putExtra("type", "news"));
        assertEquals(News.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, MyFunctions.getSharedPrefs(app, "news", -1));

        // An online_chat notification starts the chat user list and passes group_id and
        // to_login_id through.
        dashboard = start("4", new Intent(app, NewDashboard.class).putExtra("type", "online_chat")
                .putExtra("is_group", "1").putExtra("group_id", "9").putExtra("to_login_id", "102"));
        Intent chat = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OnlineChatUserListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("group_id"));
        assertEquals("102", chat.getStringExtra("to_login_id"));
    }
}
