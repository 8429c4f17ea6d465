/*
 * Marks attendance in steps chained by callbacks. A Volley request fetches the staff member's
 * sections with their subjects. showSection fills the subject spinner for one section, and picking
 * a subject calls loadStudents, which fetches the day's marks into attendanceList and hands that
 * list to the adapter. saveAttendance reads the marks back from attendanceList and sends every
 * student not marked "1" and "1" as an absentee. The load and save requests share date, sectionId
 * and subjectId, and subjectId stays null until a subject is picked. The college flag from
 * preferences goes to the adapter.
 */
package com.normenia.staff.staff_new;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.davinder.bdpssamanafs.R;
import com.normenia.api.response.GenericResponse;
import com.normenia.api.response.MarkAttendenceRequest;
import com.normenia.api.response.StaffViewStudentAttendenceResponse;
import com.normenia.data.AttendanceData;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;
import com.normenia.staff.staff_new.Adapter.AttendenceAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Taking the day's attendance: the staff member picks a class and a subject, marks each
 * student's forenoon and afternoon, and saves the absentees. A college has no afternoon.
 */
public class TakeAttendenceActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in onCreate; they are null before ButterKnife.bind runs.
     */
    @BindView(R.id.recycle_take_attendance)
    RecyclerView recycle_take_attendance;
    @BindView(R.id.back_IMG)
    ImageView backIMG;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendar_img)
    ImageView calendarImg;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_academic_year)
    TextView tvAcademicYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.spn_month)
    TextView spnMonth;
    @BindView(R.id.lay_cal)
    LinearLayout layCal;
    @BindView(R.id.btn_class)
    LinearLayout btnClass;
    @BindView(R.id.cv_top_layout)
    CardView cvTopLayout;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.save_img)
    ImageView saveImg;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.spSubject)
    Spinner spSubject;
    @BindView(R.id.spn_monthend)
    TextView spnMonthend;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.text_section)
    TextView textSection;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.save_LL)
    LinearLayout saveLL;

    /**
     * date is today in yyyy-MM-dd, fixed in onCreate; sectionId and subjectId follow the last
     * class and subject picked.
     */
    String date, sectionId, subjectId;
    /**
     * Start empty so the class button can build its dialog before the sections arrive; the replies
     * replace them rather than add to them.
     */
    JSONArray sections = new JSONArray(), subjects = new JSONArray();
    /**
     * Rebuilt from scratch on every load; saveAttendance takes the marks it sends from here.
     */
    ArrayList<AttendanceData> attendanceList = new ArrayList<>();
    /**
     * Read once from preferences, false when unset.
     */
    boolean isCollege;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_attendence);
        // Must follow setContentView, because binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        MyFunctions.statusbarToolbarColor(getWindow(), toolbar, this);
        backIMG.setOnClickListener(v -> onBackPressed());
        isCollege = MyFunctions.getSharedPrefs(this, "is_college", false);
        Date today = new Date();
        // Only this form is sent to the server; the texts set below are for display only.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(today);
        spnMonth.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(today));
        spnMonthend.setText(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(today));
        tvMonth.setText(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(today));
        tvYear.setText(new SimpleDateFormat("yyyy", Locale.ENGLISH).format(today));
        tvAcademicYear.setText("Academic year " + MyFunctions.getSharedPrefs(this, "academic_year", ""));
        recycle_take_attendance.setLayoutManager(new LinearLayoutManager(this));
        // Pull to refresh reloads the students for the current section, subject and date.
        swipeLayout.setOnRefreshListener(this::loadStudents);
        saveLL.setOnClickListener(v -> saveAttendance());
        // The dialog items are built from sections at tap time as "class - section", so standard
        // "5" with section "A" shows "5 - A". The tapped index is passed to showSection, which
        // reads the same index of sections.
        btnClass.setOnClickListener(v -> {
            String[] names = new String[sections.length()];
            for (int i = 0; i < names.length; i++) names[i] = sections.optJSONObject(i).optString("standard_description") + " - " + sections.optJSONObject(i).optString("section_description");
            new AlertDialog.Builder(this).setTitle("Class").setItems(names, (dialog, which) -> showSection(which)).show();
        });
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET, getString(R.string.base_url) + "getStaffSections.php?staff_id="
                + MyFunctions.getSharedPrefs(this, "from_user_id", ""), null, response -> {
            if (response.optBoolean("success")) {
                sections = response.optJSONArray("parameters");
                // The first section is shown at once, which fills the subject spinner before the
                // staff member picks anything.
                showSection(0);
            } else {
                MyFunctions.croutonAlert(this, response.optString("message"));
            }
        }, error -> MyFunctions.croutonAlert(this, "Could't Contact the Sever"));
        AppController.getInstance().addToRequestQueue(request);
    }

    /** Shows the class and its subjects; picking a subject loads the students. */
    private void showSection(int index) {
        // optJSONObject gives null for an index outside sections, so index must lie within it.
        JSONObject section = sections.optJSONObject(index);
        sectionId = section.optString("section_id");
        textClass.setText(section.optString("standard_description"));
        textSection.setText(section.optString("section_description"));
        // The subject list is replaced for each section, and the listener below reads it by
        // spinner position.
        subjects = section.optJSONArray("subjects");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < subjects.length(); i++) names.add(subjects.optJSONObject(i).optString("subject_name"));
        spSubject.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position i maps to element i of subjects, the same order in which the names were
                // added.
                subjectId = subjects.optJSONObject(position).optString("subject_id");
                loadStudents();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The class's students with their marks for the day; a mark "fn an" comes as fn * 10 + an. */
    private void loadStudents() {
        // Stays visible until onReply runs.
        loading.setVisibility(View.VISIBLE);
        MyFunctions.getApi(this).getStudentsAttendance(sectionId, subjectId, date).enqueue(new Reply<StaffViewStudentAttendenceResponse>(this) {
            @Override
            public void onReply(StaffViewStudentAttendenceResponse body) {
                loading.setVisibility(View.GONE);
                // Stops the pull-to-refresh animation whether the load came from a swipe or a
                // subject pick.
                swipeLayout.setRefreshing(false);
                attendanceList = new ArrayList<>();
                // getSuccess returns a Boolean, so comparing it with Boolean.TRUE treats null as
                // failure rather than unboxing it.
                if (Boolean.TRUE.equals(body.getSuccess())) {
                    for (StaffViewStudentAttendenceResponse.Parameter student : body.getParameters()) {
                        // Splits the two-digit mark into tens and units: 12 gives forenoon "1" and
                        // afternoon "2", 11 gives "1" and "1", and 1 gives "0" and "1".
                        attendanceList.add(new AttendanceData(String.valueOf(student.getStudentId()), student.getFirstName(),
                                String.valueOf(student.getIsPresent() / 10), String.valueOf(student.getIsPresent() % 10)));
                    }
                }
                // The empty text shows after a failed reply as well as for a class with no
                // students.
                tvEmpty.setVisibility(attendanceList.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is built on every load, replacing the previous one together with
                // its list.
                recycle_take_attendance.setAdapter(new AttendenceAdapter(TakeAttendenceActivity.this, null, null, null, attendanceList, isCollege, "2", null));
            }
        });
    }

    /** Sends the absentees: each student with a mark other than present, its type the two marks. */
    private void saveAttendance() {
        // Rebuilt on each save from the marks now in attendanceList.
        List<MarkAttendenceRequest.AbsentRequest> absentees = new ArrayList<>();
        for (AttendanceData student : attendanceList) {
            // Only students marked "1" in both halves are skipped, so forenoon "1" with afternoon
            // "2" is still sent.
            if (student.getForenoon().equals("1") && student.getAfternoon().equals("1")) continue;
            MarkAttendenceRequest.AbsentRequest absentee = new MarkAttendenceRequest().new AbsentRequest();
            absentee.setStudent_id(student.getStudent_id());
            // The type joins the two mark strings: forenoon "0" and afternoon "1" give "01", and a
            // loaded mark of 12 goes back as "12".
            absentee.setAbsent_type(student.getForenoon() + student.getAfternoon());
            absentee.setComments("");
            absentees.add(absentee);
        }
        loading.setVisibility(View.VISIBLE);
        // The request goes out even when the list is empty, carrying no absentees.
        MyFunctions.getApi(this).markAttendance(new MarkAttendenceRequest(this, date, sectionId, subjectId, absentees)).enqueue(new Reply<GenericResponse>(this) {
            @Override
            public void onReply(GenericResponse body) {
                loading.setVisibility(View.GONE);
                // The server's message is shown whatever success it reports, and the student list
                // is not reloaded afterwards.
                MyFunctions.toastShort(TakeAttendenceActivity.this, body.getMessage());
            }
        });
    }
}
