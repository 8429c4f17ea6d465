/*
 * Opens the fees report from the Fees Report tile of a type "3" dashboard and checks the totals
 * text and report rows as the schedule, counter, class and date filters change. Each test changes
 * a spinner or the date, settles, and reads totalsTV or the list adapter's items as strings.
 */
package com.normenia.management.managment_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import com.davinder.bdpssamanafs.R;
import com.normenia.Tiles;
import com.normenia.common.NewDashboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ManagementFeesActivityTest {

    private ManagementFeesActivity report;

    /**
     * The report is built from the intent the tile click started, so it gets the same extras the
     * dashboard passes.
     */
    @Before
    public void openFromTheStaffDashboard() throws Exception {
        Host.boot();
        Host.login("3");
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        Tiles.tile(dashboard, "Fees Report").findViewById(R.id.llMainCard).performClick();
        report = Robolectric.buildActivity(ManagementFeesActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Host.settle();
    }

    private String totals() {
        return report.totalsTV.getText().toString();
    }

    /**
     * Reads the adapter item's toString(), the same text the row shows.
     */
    private String row(int i) {
        ListAdapter rows = report.reportLV.getAdapter();
        return rows.getItem(i).toString();
    }

    @Test
    public void theReportShowsTheSeedsFiguresForAScheduleACounterAClassAndADay() {
        assertEquals(3, report.counterSP.getCount());
        // The percentage is collected over receivable: 44,000 / 69,000 = 0.6377, shown as 63.77%.
        assertTrue(totals(), totals().contains("Allocated Rs 70,000   Receivable Rs 69,000\nCollected Rs 44,000   Pending Rs 25,000"));
        assertTrue(totals().contains("3 of 4 students paid, 63.77% collected"));

        // Counter 1 narrows collections to 26,500, paid by 2 of the 4 students.
        report.counterSP.setSelection(1);
        Host.settle();
        assertTrue(totals(), totals().contains("Collected Rs 26,500"));
        assertTrue(totals().contains("2 of 4 students paid"));

        // Row 0 is the class summary and row 3 a single entry; choosing class 1 leaves two rows.
        assertEquals("Class: collected Rs 44,000 of Rs 51,500, pending Rs 7,500", row(0));
        assertTrue(row(3).contains("Receivable Rs 17,500, collected Rs 10,000"));
        report.classSP.setSelection(1);
        Host.settle();
        assertEquals(2, report.reportLV.getAdapter().getCount());

        // The collections button lists the payments made on the date three days ago: 1,200 from 1
        // student at counter 1, and 1,800 from 2 students at counter 0.
        report.dateET.setText(LocalDate.now().minusDays(3).toString());
        report.findViewById(R.id.collections_BTN).performClick();
        Host.settle();
        assertTrue(row(0), row(0).endsWith("collected Rs 1,200 from 1 students"));
        report.counterSP.setSelection(0);
        report.findViewById(R.id.collections_BTN).performClick();
        Host.settle();
        assertTrue(row(0).endsWith("collected Rs 1,800 from 2 students"));
    }

    @Test
    public void aScheduleWithNoPaymentsAtTheCounterShowsZerosAndATermWiseOneItsTermTotals() {
        // Schedule 1 at counter 1 has no payments, so collected and the percentage are zero while
        // all of the 64,250 is pending.
        report.scheduleSP.setSelection(1);
        report.counterSP.setSelection(1);
        Host.settle();
        assertTrue(totals(), totals().contains("Collected Rs 0   Pending Rs 64,250"));
        assertTrue(totals().contains("0 of 4 students paid, 0.0% collected"));

        // Schedule 2 shows its totals under a term-wise heading.
        report.scheduleSP.setSelection(2);
        Host.settle();
        assertTrue(totals(), totals().startsWith("Term-wise totals\nAllocated Rs 32,000"));
    }
}
