/*
 * Checks the staff dashboard's home grid over three starts against one server. The first checks
 * the header with the incharge class, which tiles are shown and their figures; the second reads
 * the hidden modules from the cache; the third changes the modules reply and delays it until after
 * the grid is built. Tiles are found through the Tiles helpers, which scroll the grid row by row.
 */
package com.normenia.staff.staff_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.davinder.bdpssamanafs.R;
import com.google.gson.JsonArray;
import com.normenia.Tiles;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import host.Host;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class StaffHomeFragTest {

    @Test
    public void staffHomeShowsTheInchargeClassTheSchoolsFiguresAndTheTilesNotHidden() throws Exception {
        SchoolServer server = Host.boot();
        Host.login("3");
        Activity dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        View header = Tiles.row(dashboard, 0);
        // The staff header shows the incharge class and hides its own card.
        assertTrue(Host.texts(header).contains("Incharge (Class 5 - A)"));
        assertEquals(View.GONE, header.findViewById(R.id.llMainCard).getVisibility());
        List<String> tiles = Tiles.names(dashboard);
        assertFalse(tiles.contains("Video Gallery"));
        assertTrue(tiles.contains("Fees Report"));
        // Tile figures come from the server: 48,000 for fees, and 4 students in 3 classes.
        assertEquals("48,000", Tiles.text(Tiles.tile(dashboard, "Fees Report"), R.id.tvCenter1));
        View students = Tiles.tile(dashboard, "Students");
        assertEquals("4", Tiles.text(students, R.id.tvCenter1));
        assertEquals("in 3 Classes", Tiles.text(students, R.id.tvCenter3));
        // The academic year from the server reply is stored in preferences.
        assertEquals("2026-27", MyFunctions.getSharedPrefs(dashboard, "academic_year", ""));

        // a later start reads the hidden modules, the online class among them, from the cache
        dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        // The second start shows the same hidden header card and still leaves Video Gallery out.
        assertEquals(View.GONE, Tiles.row(dashboard, 0).findViewById(R.id.llMainCard).getVisibility());
        assertFalse(Tiles.names(dashboard).contains("Video Gallery"));
        // modules that arrive after the cached banners, with no figures to follow them
        MyFunctions.setSharedPrefs(dashboard, "hidden_modules", "[]");
        server.put("staff", new JsonArray());
        JsonArray modules = server.get("modules").getAsJsonArray();
        modules.get(2).getAsJsonObject().addProperty("module_name", "Attendance");
        server.put("modules", modules);
        synchronized (server) { // the grid is laid out before the modules arrive
            dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Host.settle();
        // The renamed module does not appear as a tile, even with the cached hidden list emptied.
        assertFalse(Tiles.names(dashboard).contains("Attendance"));
    }
}
