/*
 * Shows staff a fee report built from three lists requested in parallel when the screen opens:
 * payment schedules and counters through Retrofit, and classes through a Volley JSON request. Each
 * list fills a spinner through fill, and that spinner's listener reruns the matching report. A
 * schedule or counter pick reloads the totals text, and a class pick reloads the per-student list.
 * The button loads one date's collections into the same list. The schedules, counters and classIds
 * lists are read by spinner position, so every lookup relies on a spinner's items being in the
 * same order as its list.
 */
package com.normenia.management.managment_new;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.davinder.bdpssamanafs.R;
import com.normenia.api.request.AllPaymentScheduleRequest;
import com.normenia.api.request.CounterListRequest;
import com.normenia.api.request.FeeDetailsByScheduleAndClassRequest;
import com.normenia.api.request.FeesDetailScheduleRequest;
import com.normenia.api.request.StudentFeesCollectionsRequest;
import com.normenia.api.response.CounterListResponse;
import com.normenia.api.response.FeeDetailsByScheduleAndClassResponse;
import com.normenia.api.response.FeesDetailScheduleResponse;
import com.normenia.api.response.TermWiseDetailResponse;
import com.normenia.data.PaymentScheduleResponse;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
/**
 * The staff's fee collection report: a schedule's totals, at all counters or one, each student's
 * split-up for a class, and the collections of a day.
 */
public class ManagementFeesActivity extends BaseActivity {

    Spinner scheduleSP, counterSP, classSP;
    TextView totalsTV;
    EditText dateET;
    ListView reportLV;
    /**
     * Replaced wholesale by the schedule reply and empty until then; showTotals and showClass
     * check this before indexing it.
     */
    List<PaymentScheduleResponse.ParametersEntity> schedules = new ArrayList<>();
    /**
     * Entry i sits at position i + 1 in counterSP, because the "All counters" item comes first.
     */
    List<CounterListResponse.ParametersBean> counters = new ArrayList<>();
    /**
     * Parallel to the class spinner's names, so position i's standard_id is at index i; entries
     * are appended when the standards reply is parsed.
     */
    List<String> classIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_fees);
        scheduleSP = findViewById(R.id.schedule_SP);
        counterSP = findViewById(R.id.counter_SP);
        classSP = findViewById(R.id.class_SP);
        totalsTV = findViewById(R.id.totals_TV);
        dateET = findViewById(R.id.date_ET);
        reportLV = findViewById(R.id.report_LV);
        // Defaults the box to today in yyyy-MM-dd, the form in which it is sent as the collections
        // date.
        dateET.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
        findViewById(R.id.collections_BTN).setOnClickListener(v -> showCollections());

        // The three requests reply in any order, which is why the reports check that schedules has
        // arrived before reading it.
        MyFunctions.getApi(this).getAllPaymentSchedules(new AllPaymentScheduleRequest(this)).enqueue(new Reply<PaymentScheduleResponse>(this) {
            @Override
            public void onReply(PaymentScheduleResponse body) {
                if (!body.isSuccess()) {
                    MyFunctions.toastShort(ManagementFeesActivity.this, body.getMessage());
                    return;
                }
                schedules = body.getParameters();
                List<String> titles = new ArrayList<>();
                for (PaymentScheduleResponse.ParametersEntity schedule : schedules) titles.add(schedule.getPaymentScheduleTitle());
                // Setting the adapter selects the first schedule, and Android's Spinner reports
                // that initial selection to the listener, so the first totals load without a tap.
                fill(scheduleSP, titles, () -> showTotals());
            }
        });
        MyFunctions.getApi(this).getCounterList(new CounterListRequest(this)).enqueue(new Reply<CounterListResponse>(this) {
            @Override
            public void onReply(CounterListResponse body) {
                // On a reply with success false the previous list is kept (empty at start), so the
                // spinner still gets its "All counters" item.
                counters = body.isSuccess() ? body.getParameters() : counters;
                List<String> names = new ArrayList<>();
                // Position 0 is the all-counters choice, which counter() turns into 0.
                names.add("All counters");
                for (CounterListResponse.ParametersBean counter : counters) names.add(counter.getCounter_name());
                fill(counterSP, names, () -> showTotals());
            }
        });
        // Classes come from a Volley GET keyed by the saved login_id, not from the Retrofit API
        // used for the other two lists.
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET, getString(R.string.base_url) + "getAllStandardsInSchool.php?login_id="
                + MyFunctions.getSharedPrefs(this, "login_id", ""), null, response -> {
            List<String> names = new ArrayList<>();
            try {
                JSONArray standards = response.getJSONArray("parameters");
                for (int i = 0; i < standards.length(); i++) {
                    classIds.add(standards.getJSONObject(i).getString("standard_id"));
                    names.add(standards.getJSONObject(i).getString("standard_description"));
                }
            } catch (JSONException e) {
                // Entries read before the parse error stay in the lists; the toast shows the
                // server's message, or the fallback text if the reply has none.
                MyFunctions.toastShort(this, response.optString("message", "Bad Response From Server"));
            }
            // The spinner is filled even after a parse error, possibly with an empty list.
            fill(classSP, names, () -> showClass());
        }, error -> MyFunctions.toastShort(this, "Could't Contact the Sever"));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Replaces the spinner's items and its listener. The listener ignores which position was
     * picked, because each report reads the spinner's current position itself.
     */
    private void fill(Spinner spinner, List<String> items, Runnable onSelected) {
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onSelected.run();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Turns the counter spinner's position into a counter login id. Position 0 ("All counters")
     * gives 0, and position 3 gives the id of counters.get(2). Position -1, when nothing is
     * selected, also gives 0.
     */
    private int counter() {
        int position = counterSP.getSelectedItemPosition();
        return position > 0 ? counters.get(position - 1).getCounter_login_id() : 0;
    }

    /**
     * Gives the selected schedule's id as text; callers must first make sure schedules is not
     * empty and a position is selected.
     */
    private String scheduleId() {
        return String.valueOf(schedules.get(scheduleSP.getSelectedItemPosition()).getFeesPaymentScheduleId());
    }

    /** The schedule's totals, term-wise for a term-wise schedule. */
    private void showTotals() {
        // Returns while the schedules have not arrived or nothing is picked, since a counter pick
        // can call this before the schedule reply lands.
        if (schedules.isEmpty() || scheduleSP.getSelectedItemPosition() < 0) return;
        // One request object serves both endpoints; a counter of 0 stands for the "All counters"
        // choice.
        FeesDetailScheduleRequest request = new FeesDetailScheduleRequest(this, scheduleId(), counter());
        // The selected schedule's app_fee_view picks the endpoint, compared ignoring case. Any
        // other value, null included, goes to the plain totals.
        if ("TERM_WISE".equalsIgnoreCase(schedules.get(scheduleSP.getSelectedItemPosition()).getApp_fee_view())) {
            MyFunctions.getApi(this).getTermWiseDetails(request).enqueue(new Reply<TermWiseDetailResponse>(this) {
                @Override
                public void onReply(TermWiseDetailResponse body) {
                    TermWiseDetailResponse.ParametersBean t = body.getParameters();
                    // Both replies carry the same totals fields and differ only in the title
                    // passed on; a null parameters object leaves the previous text in place.
                    if (t != null) showTotals("Term-wise totals", t.getTot_allocated(), t.getTot_receivable(), t.getTot_collected(), t.getTot_pending(),
                            t.getTot_fine_collected(), t.getTot_concession(), t.getTot_insta_waiver(), t.getTot_insta_charge(),
                            t.getTot_collected_student(), t.getTot_student(), t.getPer_collected());
                }
            });
        } else {
            MyFunctions.getApi(this).getFeesDetailSchedule(request).enqueue(new Reply<FeesDetailScheduleResponse>(this) {
                @Override
                public void onReply(FeesDetailScheduleResponse body) {
                    FeesDetailScheduleResponse.ParametersBean t = body.getParameters();
                    if (t != null) showTotals("Totals", t.getTot_allocated(), t.getTot_receivable(), t.getTot_collected(), t.getTot_pending(),
                            t.getTot_fine_collected(), t.getTot_concession(), t.getTot_insta_waiver(), t.getTot_insta_charge(),
                            t.getTot_collected_student(), t.getTot_student(), t.getPer_collected());
                }
            });
        }
    }

    /**
     * Lays the eleven values out as the title followed by five lines. Money goes through rs, while
     * the two counts and the percentage print as Java formats them; a perCollected of 12.5 shows
     * "12.5% collected".
     */
    private void showTotals(String title, double allocated, double receivable, double collected, double pending, double fine,
                            double concession, double waiver, double charge, int paidStudents, int students, double perCollected) {
        totalsTV.setText(title + "\nAllocated " + rs(allocated) + "   Receivable " + rs(receivable) + "\nCollected " + rs(collected)
                + "   Pending " + rs(pending) + "\nFine collected " + rs(fine) + "   Concession " + rs(concession)
                + "\nInsta waiver " + rs(waiver) + "   Insta charge " + rs(charge)
                + "\n" + paidStudents + " of " + students + " students paid, " + perCollected + "% collected");
    }

    /**
     * The amount becomes text through String.valueOf before formatting, so 1500.0 reaches
     * IndianNumberFormat as "1500.0"; the currency string resource is put in front.
     */
    private String rs(double amount) {
        return getString(R.string.Rs) + MyFunctions.IndianNumberFormat(String.valueOf(amount));
    }

    /** Each student's split-up for the picked class. */
    private void showClass() {
        // Needs a schedule as well, because the request pairs the selected schedule's id with the
        // class id at the class spinner's position.
        if (schedules.isEmpty() || classSP.getSelectedItemPosition() < 0) return;
        MyFunctions.getApi(this).getFeeDetailsByScheduleAndClass(new FeeDetailsByScheduleAndClassRequest(this, scheduleId(),
                classIds.get(classSP.getSelectedItemPosition()))).enqueue(new Reply<FeeDetailsByScheduleAndClassResponse>(this) {
            @Override
            public void onReply(FeeDetailsByScheduleAndClassResponse body) {
                List<String> rows = new ArrayList<>();
                // A null parameters object shows an empty list, which clears the previous report.
                if (body.getParameters() != null) {
                    FeeDetailsByScheduleAndClassResponse.ParametersBean t = body.getParameters();
                    // The first row sums up the class, and each following row is one student, in
                    // reply order.
                    rows.add("Class: collected " + rs(t.getTot_collected()) + " of " + rs(t.getTot_receivable()) + ", pending " + rs(t.getTot_pending()));
                    for (FeeDetailsByScheduleAndClassResponse.ParametersBean.StudentsSplitupsBean student : t.getStudents_splitups()) {
                        rows.add(student.getRoll_number() + ". " + student.getFirst_name() + " (" + student.getAdmission_number() + ")\nAllocated "
                                + rs(student.getAllocated_amount()) + ", concession " + rs(student.getConcession_amount()) + ", fine " + rs(student.getFine_amt())
                                + "\nReceivable " + rs(student.getReceivable_amount()) + ", collected " + rs(student.getCollected_amount()));
                    }
                }
                // show swaps the list's adapter, so the class report and the collections report
                // replace each other in the same ListView.
                show(rows);
            }
        });
    }

    /** The collections of the date in the box, at the picked counter or all. */
    private void showCollections() {
        // The date is sent exactly as typed in the box.
        String date = dateET.getText().toString();
        // With "All counters" (counter() is 0) the request is built without a counter; otherwise
        // it carries the picked counter's login id.
        StudentFeesCollectionsRequest request = counter() > 0 ? new StudentFeesCollectionsRequest(this, date, counter()) : new StudentFeesCollectionsRequest(this, date);
        // The collections reply reuses the class report's response type, and only its collected
        // total, payer count and each student's collected amount are read.
        MyFunctions.getApi(this).getStudentFeesCollections(request).enqueue(new Reply<FeeDetailsByScheduleAndClassResponse>(this) {
            @Override
            public void onReply(FeeDetailsByScheduleAndClassResponse body) {
                List<String> rows = new ArrayList<>();
                if (body.getParameters() != null) {
                    FeeDetailsByScheduleAndClassResponse.ParametersBean t = body.getParameters();
                    // date was captured when the button was pressed, so the header names the date
                    // that was asked for even if the box has changed since.
                    rows.add(date + ": collected " + rs(t.getTot_collected()) + " from " + t.getTot_collected_student() + " students");
                    for (FeeDetailsByScheduleAndClassResponse.ParametersBean.StudentsSplitupsBean student : t.getStudents_splitups()) {
                        rows.add(student.getFirst_name() + " (" + student.getAdmission_number() + "): " + rs(student.getCollected_amount()));
                    }
                }
                show(rows);
            }
        });
    }

    private void show(List<String> rows) {
        reportLV.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
