/*
 * Tests the student's fees screens end to end against the local school server. Each test logs in,
 * opens the dashboard, taps the Fees Details tile to reach the schedule list, then taps a schedule
 * row and builds FeesDetailsActivity from the intent the list started. The helpers must run in
 * that order, because each one reads the intent the previous screen left in Robolectric's
 * started-activity queue. Host.settle follows every build so the server's answers are bound before
 * anything is asserted.
 */
package com.normenia.student.students_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.davinder.bdpssamanafs.R;
import com.google.gson.JsonNull;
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

import host.Host;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class FeesDetailsActivityTest {

    /**
     * Kept from boot so a test can replace one of the server's collections, as the
     * failed-recording case does with transactions.
     */
    private SchoolServer server;

    @Before
    public void boot() throws Exception {
        // Boot comes before login, because login reads the user it saves from the server's seed.
        server = Host.boot();
        Host.login("4");
    }

    /** Opens Fees Details from the student's dashboard. */
    private static FeesListActivity schedules() {
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        // The click only records an intent on the dashboard's shadow, so the list screen is built
        // from that intent by hand.
        Tiles.tile(dashboard, "Fees Details").findViewById(R.id.llMainCard).performClick();
        FeesListActivity list = Robolectric.buildActivity(FeesListActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Host.settle();
        return list;
    }

    private static FeesDetailsActivity open(FeesListActivity list, int row) {
        ListView schedules = list.findViewById(R.id.schedules_LV);
        // performItemClick calls the list's item listener directly, so no row view is needed; the
        // row index doubles as the item id.
        schedules.performItemClick(null, row, row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        FeesDetailsActivity details = Robolectric.buildActivity(FeesDetailsActivity.class, intent).setup().get();
        Host.settle();
        return details;
    }

    @Test
    public void aTappedScheduleShowsItsFeesPaymentsAndTotals() {
        FeesDetailsActivity details = open(schedules(), 1);
        assertEquals("501", details.getIntent().getStringExtra("id_student"));
        assertEquals("Term 2 Fees", details.tvFeesName.getText().toString());
        assertEquals("Rs 16,750", details.tvAmount.getText().toString());
        assertEquals("Overdue", details.tvStatus.getText().toString());
        assertEquals(3, details.feesDetailRV.getAdapter().getItemCount());
        assertEquals(1, details.paymentRV.getAdapter().getItemCount());
        // The totals add up as 17,500 in components, less 1000, plus a 250 fine, giving 16,750 to
        // pay; 11,750 pending leaves 5,000 covered by the single payment row.
        assertEquals("Rs 17,500", details.componentsTotalTv.getText().toString());
        assertEquals("Rs 1000", details.lessTv.getText().toString());
        assertEquals("Rs 250", details.fineTv.getText().toString());
        assertEquals("Rs 16,750", details.finalPayTv.getText().toString());
        assertEquals("Rs 11,750", details.pendingAmountTv.getText().toString());
        assertEquals(View.VISIBLE, details.tvPay.getVisibility());
        // made again, as after a rotation, with the schedule already handed over
        details = Robolectric.buildActivity(FeesDetailsActivity.class, details.getIntent()).setup().get();
        Host.settle();
        // The name still shows, so the screen restores the schedule from its intent alone.
        assertEquals("Term 2 Fees", details.tvFeesName.getText().toString());
    }

    @Test
    public void theStatusColourAndPayFollowTheSchedulesState() {
        // Each pair is the expected status colour and Pay visibility for rows 0 to 3 in list
        // order; only row 0, the green one, hides Pay.
        int[][] rows = {{R.color.fees_green, View.GONE}, {R.color.fees_red, View.VISIBLE}, {R.color.fees_blue, View.VISIBLE}, {R.color.fees_yellow, View.VISIBLE}};
        FeesListActivity list = schedules();
        for (int row = 0; row < rows.length; row++) {
            FeesDetailsActivity details = open(list, row);
            // The colour resource is resolved against the screen so the comparison is between ARGB
            // values.
            assertEquals(ContextCompat.getColor(details, rows[row][0]), details.tvStatus.getCurrentTextColor());
            assertEquals(rows[row][1], details.tvPay.getVisibility());
        }
        // Under login type 3, with from_user_id set to the same 501 the schedules carried, the
        // list is built directly, and row 1, which offered Pay before, hides it.
        Host.login("3");
        MyFunctions.setSharedPrefs(RuntimeEnvironment.getApplication(), "from_user_id", "501");
        list = Robolectric.buildActivity(FeesListActivity.class).setup().get();
        Host.settle();
        assertEquals(View.GONE, open(list, 1).tvPay.getVisibility());
    }

    /** Pays through the checkout and returns the checkout's intent. */
    private static Intent pay(FeesDetailsActivity details) {
        details.tvPay.performClick();
        // Settling lets the server exchange the tap starts finish before the started checkout
        // intent is read.
        Host.settle();
        Intent checkout = shadowOf(details).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // Razorpay is a billing service: a payment completes only where the test says so
        details.onPaymentSuccess("pay_test_1");
        // Settling again lets the success report be answered before the caller checks the toast
        // and the list.
        Host.settle();
        return checkout;
    }

    private static String status(int row) {
        ListView schedules = schedules().findViewById(R.id.schedules_LV);
        // Host.texts returns the row's visible texts in layout order; the second text holds two
        // lines, and the status is the second line.
        return Host.texts(schedules.getChildAt(row)).get(1).split("\n")[1];
    }

    @Test
    public void payOpensTheCheckoutWithTheServersAmountAndACompletedPaymentIsMarkedPaid() {
        FeesDetailsActivity details = open(schedules(), 1);
        // The amount is in the currency's smallest unit: the pending Rs 11,750 times 100 is
        // 1175000.
        assertTrue(pay(details).getStringExtra("OPTIONS").contains("\"amount\":1175000"));
        assertEquals("Payment of Rs 11750 received, transaction TXN1001", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        // status reopens the dashboard and the list, so it reads the state the server now holds.
        assertEquals("Paid", status(1));

        pay(open(schedules(), 2));
        assertEquals("Paid", status(2));

        details = open(schedules(), 3);
        details.tvPay.performClick();
        Host.settle();
        // The transactions collection is set to JSON null after the checkout has opened but before
        // success is reported, so recording the payment cannot succeed and the screen shows its
        // fallback toast.
        server.put("transactions", JsonNull.INSTANCE);
        details.onPaymentSuccess("pay_test_3");
        Host.settle();
        assertEquals("Your payment could not be recorded, please contact the school", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTermsAndPrivacyLinksShowTheirTextsUntilClosed() {
        FeesDetailsActivity details = open(schedules(), 0);
        String[] titles = {"Terms & Conditons", "Privacy Policy"};
        View[] links = {details.tv_terms, details.tv_privacy};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            // The dialog fragment is added by a posted transaction, so the looper must run before
            // findFragmentByTag can see it.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("webview");
            TextView text = dialog.getDialog().findViewById(R.id.Policy_wevView);
            assertTrue(text.getText().toString().startsWith(titles[i]));
            dialog.getDialog().findViewById(R.id.cancel_img).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After cancel_img and another idle the fragment is gone, so the next link starts with
            // no dialog open.
            assertNull(details.getSupportFragmentManager().findFragmentByTag("webview"));
        }
    }
}
