/*
 * Helpers that find and read dashboard tiles by adapter position or by name in the rvModules grid.
 * row scrolls and idles the main looper so the holder is bound, names reads every tile title after
 * the header, and tile maps a name back to its position by adding one for the header.
 */
package com.normenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davinder.bdpssamanafs.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Finds dashboard tiles by scrolling the home grid. */
public final class Tiles {

    public static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.rvModules);
    }

    /** The row at this adapter position, scrolled into view (0 is the header). */
    public static View row(Activity activity, int position) {
        RecyclerView grid = grid(activity);
        grid.scrollToPosition(position);
        // Idling 50 ms lets the scroll's layout pass run; without it the holder lookup can return
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the header; each step scrolls, so one call walks the whole grid.
        for (int i = 1; i < grid(activity).getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(activity, i).findViewById(R.id.tvModuleName)).getText().toString());
        }
        return names;
    }

    public static View tile(Activity activity, String name) {
        // An unknown name gives indexOf -1, which becomes position 0, the header row, rather than
        // an error.
        return row(activity, names(activity).indexOf(name) + 1);
    }

    public static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }
}
