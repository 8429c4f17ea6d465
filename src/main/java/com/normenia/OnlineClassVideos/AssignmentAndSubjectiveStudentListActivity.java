/*
 * Shows a three-column grid of students for one class item, with the kind of list chosen by the
 * "type" intent extra: assignment submissions, MCQ results, students who viewed a video,
 * online-test attempts, option-wise test answers, or students who joined a Zoom meeting. onCreate
 * copies the intent extras and two stored login preferences into fields and sets up the grid.
 * onResume then picks exactly one loader from type, so the list is fetched again each time the
 * screen comes back to the front. Every loader shows the progress bar, builds an MD5 token from a
 * fixed prefix and the user id, and enqueues a Retrofit call whose callback hides the bar, fills
 * the header labels in most branches and installs a type-specific adapter. AllowResetTest sends a
 * retry permission for one student and, on success, reloads the online-test list.
 */
package com.normenia.OnlineClassVideos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.OnlineClassVideos.Adapter.StudentListAdapter;
import com.normenia.OnlineClassVideos.Adapter.ZoomMeetingListAdapter;
import com.normenia.OnlineTest.OnlineOptionStudentListAdapter;
import com.normenia.OnlineTest.OnlineTestSubmittedStudentListAdapter;
import com.normenia.api.request.AllowRetryTestRequest;
import com.normenia.api.request.GetAbsenteesRequest;
import com.normenia.api.request.GetMcqStudentListRequest;
import com.normenia.api.request.GetOptionWiseStudentListRequest;
import com.normenia.api.request.GetSubmitttedStudentListRequest;
import com.normenia.api.request.OnlineTestAbsenteesListRequest;
import com.normenia.api.request.ZoomStudentListRequest;
import com.normenia.api.response.AllowRetryTestResponse;
import com.normenia.api.response.GetOptionWiseStudentListResponse;
import com.normenia.api.response.GetSubmitttedStudentListResponse;
import com.normenia.api.response.OnlineTestAbsenteesListResponse;
import com.normenia.api.response.ZoomStudentListResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.davinder.bdpssamanafs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentAndSubjectiveStudentListActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so none of them may be used before
     * that call; the Retrofit callbacks below write to them after the activity has been created.
     */
    @BindView(R.id.tvTotalLable)
    TextView tvTotalLable;
    @BindView(R.id.tvTotalLable2)
    TextView tvTotalLable2;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.back_IMG)
    ImageView backIMG;
    @BindView(R.id.StudentListRecyclerView)
    RecyclerView StudentListRecyclerView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;


    /**
     * Display values copied from the intent; the submission, MCQ and viewer loaders pass the text
     * fields of this group unchanged into the StudentListAdapter constructor, and assignment_id
     * also goes into the submission, MCQ and option-wise requests.
     */
    String chapter_name, part, classes, subject, topic, postedDate, assignment_id;

    String video_id, title, description, mcq_id;
    /**
     * is_submitted is rebuilt by the submission, Zoom, viewer and online-test loaders as a list
     * holding one "1" per matching student; only its size is read, as the left number of the "done
     * / total" label.
     */
    ArrayList<String> is_submitted, is_viewed;
    /**
     * UserID and LoginType come from shared preferences rather than the intent, falling back to an
     * empty string and "4" when nothing is stored; type decides which loader onResume runs.
     */
    String UserID, LoginType, standard_id, section_id, type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated ids
        // up in the inflated view tree.
        setContentView(R.layout.activity_assignment_and_subjective_student_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        chapter_name = intent.getStringExtra("ChapterName");
        part = intent.getStringExtra("part");
        classes = intent.getStringExtra("class");
        postedDate = intent.getStringExtra("postedDate");
        subject = intent.getStringExtra("subject");
        topic = intent.getStringExtra("topic");
        // getStringExtra returns null when a key is missing, so mcq_id and video_id stay null for
        // list types that do not send them, and that null reaches the request constructors that
        // take them.
        try {
            mcq_id = intent.getStringExtra("mcq_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            video_id = intent.getStringExtra("video_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        assignment_id = intent.getStringExtra("assignment_id");
        // Every request below is built from UserID, both as a field and as the input to the MD5
        // token, so an empty stored id still produces a token and a request.
        UserID = MyFunctions.getSharedPrefs(getApplicationContext(), "from_user_id", "");
        LoginType = MyFunctions.getSharedPrefs(AssignmentAndSubjectiveStudentListActivity.this, "loginType", "4");
        standard_id = intent.getStringExtra("standardID");
        section_id = intent.getStringExtra("sectionID");
        MyFunctions.statusbarColor(getWindow(), collapsingToolbar, toolbar, appbar, AssignmentAndSubjectiveStudentListActivity.this);
        // The custom back image calls onBackPressed, so it behaves exactly like the system back
        // button.
        backIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The layout manager is set once here; each loader later swaps only the adapter, so every
        // list type shares the same three-column grid.
        StudentListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

    }

    /**
     * Default loader, used for any type not matched in onResume; it counts students whose
     * is_answered is "1" against everyone the server returned.
     */
    public void GetStudentsSubmissionList() {
        loading.setVisibility(View.VISIBLE);
        // Token is the MD5 of the fixed prefix followed by UserID, for example the prefix plus
        // "57" when UserID is "57"; every method in this class derives it the same way.
        String AppUId = "YOUR_APP_SALT";
        String etoken = AppUId + UserID;
        String token = MyFunctions.md5(etoken);
        GetSubmitttedStudentListRequest request = new GetSubmitttedStudentListRequest(UserID, LoginType, token, assignment_id, standard_id, section_id);
        Call<GetSubmitttedStudentListResponse> submittedListCall = MyFunctions.getApi(AssignmentAndSubjectiveStudentListActivity.this).getSubmittedList(request);
        submittedListCall.enqueue(new Callback<GetSubmitttedStudentListResponse>() {
            @Override
            public void onResponse(Call<GetSubmitttedStudentListResponse> call, Response<GetSubmitttedStudentListResponse> response) {
                loading.setVisibility(View.GONE);
                // body() is null when Retrofit cannot produce a parsed body, as on a non-success
                // HTTP status; in that case only the progress bar is hidden and no message is
                // shown.
                GetSubmitttedStudentListResponse model = response.body();
                if (model != null) {
                    if (model.isSuccess()) {
                        // An empty list only shows the server message; any adapter set on an
                        // earlier resume stays in the grid.
                        if (model.getParameters().isEmpty()) {
                            Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            is_submitted = new ArrayList<String>();
                            // With is_answered values "1", "0", "1", two entries are added and the
                            // label reads "2 / 3".
                            for (int i = 0; i < model.getParameters().size(); i++) {
                                if (model.getParameters().get(i).getIs_answered().equals("1")) {
                                    is_submitted.add(model.getParameters().get(i).getIs_answered());
                                }
                            }
                            tvTotalLable2.setText(is_submitted.size() + " / " + model.getParameters().size());
                            StudentListAdapter studentListAdapter = new StudentListAdapter(AssignmentAndSubjectiveStudentListActivity.this, type, model.getParameters(), title, description, chapter_name, part, classes, postedDate, subject, topic);
                            StudentListRecyclerView.setAdapter(studentListAdapter);
                        }
                    } else {
                        Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubmitttedStudentListResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
                MyFunctions.toastShort(AssignmentAndSubjectiveStudentListActivity.this, t.getMessage());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exactly one loader runs per resume; coming back from any screen opened from this list
        // refetches it, so the counts reflect changes made there.
        if (type.equals("mcq_option")) {
            GetOPtionResult();
        } else if (type.equals("absent")) {
            getAbsenteesList();
        } else if (type.equals("online_test")) {
            GetTestAbsenteesList();
        } else if (type.equals("online_test_completed")) {
            getOptionWiseStudentList();
        } else if (type.equals("zoom_list")) {
            getAttendedList();
        } else {
            GetStudentsSubmissionList();
        }
    }

    /**
     * Loads the Zoom meeting list for video_id and counts students whose is_attend is "1".
     */
    public void getAttendedList() {

        loading.setVisibility(View.VISIBLE);
        String AppUId = "YOUR_APP_SALT";
        String etoken = AppUId + UserID;
        String token = MyFunctions.md5(etoken);

        ZoomStudentListRequest zoomStudentListRequest = new ZoomStudentListRequest(token, UserID, video_id, LoginType);
        Call<ZoomStudentListResponse> zoomStudentListResponseCall = MyFunctions.getApi(AssignmentAndSubjectiveStudentListActivity.this).GetListOfStudents(zoomStudentListRequest);
        zoomStudentListResponseCall.enqueue(new Callback<ZoomStudentListResponse>() {
            @Override
            public void onResponse(Call<ZoomStudentListResponse> call, Response<ZoomStudentListResponse> response) {
                loading.setVisibility(View.GONE);

                ZoomStudentListResponse model = response.body();

                // Titles are set before the body is checked, so they change even when the body is
                // null or the call was not successful.
                tvToolbarTitle.setText("Joined Student List");
                tvTotalLable.setText("Student List");
                // Unlike the other loaders, an empty list is not special-cased: it yields the
                // label "0 / 0" and an empty adapter, and no message is shown on a failed result.
                if (model != null && model.isSuccess()) {
                    is_submitted = new ArrayList<String>();
                    for (int i = 0; i < model.getParameters().size(); i++) {
                        if (model.getParameters().get(i).getIs_attend().equals("1")) {
                            is_submitted.add(model.getParameters().get(i).getIs_attend());
                        }
                    }
                    tvTotalLable2.setText(is_submitted.size() + " / " + model.getParameters().size());
                    ZoomMeetingListAdapter studentListAdapter = new ZoomMeetingListAdapter(model.getParameters(), AssignmentAndSubjectiveStudentListActivity.this);
                    StudentListRecyclerView.setAdapter(studentListAdapter);
                }
            }

            @Override
            public void onFailure(Call<ZoomStudentListResponse> call, Throwable t) {

                loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads per-option answers for a completed online test; the request carries title and topic
     * along with video_id and assignment_id.
     */
    public void getOptionWiseStudentList() {
        loading.setVisibility(View.VISIBLE);
        String AppUId = "YOUR_APP_SALT";
        String etoken = AppUId + UserID;
        String token = MyFunctions.md5(etoken);
        GetOptionWiseStudentListRequest request = new GetOptionWiseStudentListRequest(token, UserID, video_id, title, assignment_id, topic);
        Call<GetOptionWiseStudentListResponse> OptionWiseStudentCall = MyFunctions.getApi(AssignmentAndSubjectiveStudentListActivity.this).GetOPtionWiseStudents(request);
        OptionWiseStudentCall.enqueue(new Callback<GetOptionWiseStudentListResponse>() {
            @Override
            public void onResponse(Call<GetOptionWiseStudentListResponse> call, Response<GetOptionWiseStudentListResponse> response) {
                loading.setVisibility(View.GONE);
                GetOptionWiseStudentListResponse model = response.body();
                // A null body returns early, leaving both header labels visible; every other
                // outcome hides them.
                if (model == null) {
                    return;
                }
                if (model.isSuccess()) {
                    // The count labels are hidden in all three branches, so this view never shows
                    // a "done / total" figure.
                    if (!model.getParameters().isEmpty()) {
                        tvTotalLable2.setVisibility(View.GONE);
                        tvTotalLable.setVisibility(View.GONE);
                        OnlineOptionStudentListAdapter optionStudentListAdapter = new OnlineOptionStudentListAdapter(AssignmentAndSubjectiveStudentListActivity.this, model.getParameters());
                        StudentListRecyclerView.setAdapter(optionStudentListAdapter);
                    } else {
                        tvTotalLable2.setVisibility(View.GONE);
                        tvTotalLable.setVisibility(View.GONE);
                        Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tvTotalLable2.setVisibility(View.GONE);
                    tvTotalLable.setVisibility(View.GONE);
                    Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetOptionWiseStudentListResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads attempt status for an online test identified by video_id within the given standard and
     * section; it also serves as the refresh after AllowResetTest succeeds.
     */
    public void GetTestAbsenteesList() {
        loading.setVisibility(View.VISIBLE);
        String AppUId = "YOUR_APP_SALT";
        String etoken = AppUId + UserID;
        String token = MyFunctions.md5(etoken);

        OnlineTestAbsenteesListRequest absenteesListRequest = new OnlineTestAbsenteesListRequest(token, UserID, LoginType, video_id, standard_id, section_id);
        Call<OnlineTestAbsenteesListResponse> absenteesListResponseCall = MyFunctions.getApi(AssignmentAndSubjectiveStudentListActivity.this).GetAttendeesStudentList(absenteesListRequest);
        absenteesListResponseCall.enqueue(new Callback<OnlineTestAbsenteesListResponse>() {
            @Override
            public void onResponse(Call<OnlineTestAbsenteesListResponse> call, Response<OnlineTestAbsenteesListResponse> response) {
                loading.setVisibility(View.GONE);

                OnlineTestAbsenteesListResponse model = response.body();
                if (model == null) {
                    return;
                }
                if (model.isSuccess()) {
                    if (!model.getParameters().isEmpty()) {
                        is_submitted = new ArrayList<String>();
                        for (int i = 0; i < model.getParameters().size(); i++) {
                            // Counts is_answered "1" against the total, in the same way as the
                            // assignment submission list.
                            if (model.getParameters().get(i).getIs_answered().equals("1")) {
                                is_submitted.add(model.getParameters().get(i).getIs_answered());
                            }
                        }
                        tvTotalLable2.setText(is_submitted.size() + " / " + model.getParameters().size());
                        // This adapter also receives part, unlike the other adapters, which get
                        // the full display set or only the list.
                        OnlineTestSubmittedStudentListAdapter submittedStudentListAdapter = new OnlineTestSubmittedStudentListAdapter(AssignmentAndSubjectiveStudentListActivity.this, model.getParameters(), part);
                        StudentListRecyclerView.setAdapter(submittedStudentListAdapter);
                    } else {
                        Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OnlineTestAbsenteesListResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the students' MCQ results for mcq_id and assignment_id, reusing the submission
     * response type and StudentListAdapter.
     */
    public void GetOPtionResult() {
        loading.setVisibility(View.VISIBLE);
        String AppUId = "YOUR_APP_SALT";
        String etoken = AppUId + UserID;
        String token = MyFunctions.md5(etoken);
        GetMcqStudentListRequest listRequest = new GetMcqStudentListRequest(token, UserID, LoginType, mcq_id, assignment_id);
        Call<GetSubmitttedStudentListResponse> submittedListCall = MyFunctions.getApi(AssignmentAndSubjectiveStudentListActivity.this).getMcqSubmittedList(listRequest);
        submittedListCall.enqueue(new Callback<GetSubmitttedStudentListResponse>() {
            @Override
            public void onResponse(Call<GetSubmitttedStudentListResponse> call, Response<GetSubmitttedStudentListResponse> response) {
                loading.setVisibility(View.GONE);
                GetSubmitttedStudentListResponse model = response.body();
                if (model != null) {
                    if (model.isSuccess()) {
                        // tvTotalLable shows chapter_name whether or not the list is empty, as
                        // long as the call succeeded.
                        if (model.getParameters().isEmpty()) {
                            tvTotalLable.setText(chapter_name);
                            Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the total is shown here, for example "12", with no "done /"
                            // part, because every returned entry is counted.
                            tvTotalLable2.setText(model.getParameters().size() + "");
                            tvTotalLable.setText(chapter_name);
                            StudentListAdapter studentListAdapter = new StudentListAdapter(AssignmentAndSubjectiveStudentListActivity.this, type, model.getParameters(), title, description, chapter_name, part, classes, postedDate, subject, topic);
                            StudentListRecyclerView.setAdapter(studentListAdapter);
                        }
                    } else {
                        Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubmitttedStudentListResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loads the students of video_id and counts those whose is_viewed is "1".
     */
    public void getAbsenteesList() {
        loading.setVisibility(View.VISIBLE);
        String AppUId = "YOUR_APP_SALT";
        String etoken = AppUId + UserID;
        String token = MyFunctions.md5(etoken);

        GetAbsenteesRequest absenteesRequest = new GetAbsenteesRequest(token, UserID, video_id, LoginType);
        Call<GetSubmitttedStudentListResponse> absenteesResponseCall = MyFunctions.getApi(AssignmentAndSubjectiveStudentListActivity.this).getAbsenteesViewList(absenteesRequest);
        absenteesResponseCall.enqueue(new Callback<GetSubmitttedStudentListResponse>() {
            @Override
            public void onResponse(Call<GetSubmitttedStudentListResponse> call, Response<GetSubmitttedStudentListResponse> response) {
                loading.setVisibility(View.GONE);
                GetSubmitttedStudentListResponse model = response.body();
                // Logs the whole parsed body as JSON; Gson writes "null" when the body is null.
                Log.d("onResponse", new Gson().toJson(model));
                if (model != null) {
                    if (model.isSuccess()) {
                        // Titles are set only on a successful response, unlike the Zoom list,
                        // which sets them before any check.
                        tvToolbarTitle.setText("Viewed Student List");
                        tvTotalLable.setText("Student List");
                        if (model.getParameters().isEmpty()) {
                            Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            is_submitted = new ArrayList<String>();
                            for (int i = 0; i < model.getParameters().size(); i++) {
                                // With is_viewed values "1", "1", "0", "0", the label reads "2 /
                                // 4".
                                if (model.getParameters().get(i).getIs_viewed().equals("1")) {
                                    is_submitted.add(model.getParameters().get(i).getIs_viewed());
                                }
                            }
                            tvTotalLable2.setText(is_submitted.size() + " / " + model.getParameters().size());
                            StudentListAdapter studentListAdapter = new StudentListAdapter(AssignmentAndSubjectiveStudentListActivity.this, type, model.getParameters(), title, description, chapter_name, part, classes, postedDate, subject, topic);
                            StudentListRecyclerView.setAdapter(studentListAdapter);
                        }
                    } else {
                        Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubmitttedStudentListResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Log.d("onResponse", "" + t.getMessage());
            }
        });

    }

    /**
     * Grants one student another attempt at the test in video_id. The dialog passed in is
     * dismissed on every path (null body, success, refusal and network failure), so the caller
     * need not close it.
     */
    public void AllowResetTest(String student_id, Dialog dialog) {
        loading.setVisibility(View.VISIBLE);
        String AppUId = "YOUR_APP_SALT";
        String etoken = AppUId + UserID;
        String token = MyFunctions.md5(etoken);

        AllowRetryTestRequest retryTestRequest = new AllowRetryTestRequest(token, UserID, student_id, video_id);
        Call<AllowRetryTestResponse> responseCall = MyFunctions.getApi(AssignmentAndSubjectiveStudentListActivity.this).ALLOW_RETRY_TEST_RESPONSE_CALL(retryTestRequest);
        responseCall.enqueue(new Callback<AllowRetryTestResponse>() {
            @Override
            public void onResponse(Call<AllowRetryTestResponse> call, Response<AllowRetryTestResponse> response) {
                loading.setVisibility(View.GONE);
                AllowRetryTestResponse model = response.body();
                // A null body closes the dialog without any message.
                if (model == null) {
                    dialog.dismiss();
                    return;
                }
                if (model.isSuccess()) {
                    Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    // The reload is enqueued before the dialog closes, and it shows the progress
                    // bar again right after it was hidden above, so the bar stays up until the
                    // refreshed list arrives.
                    GetTestAbsenteesList();
                    dialog.dismiss();
                } else {
                    // A refused request shows the server message and closes the dialog without
                    // reloading, so the list stays as it was.
                    Toast.makeText(AssignmentAndSubjectiveStudentListActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AllowRetryTestResponse> call, Throwable t) {
                // A network failure closes the dialog and toasts the throwable's message.
                loading.setVisibility(View.GONE);
                dialog.dismiss();
                MyFunctions.toastShort(AssignmentAndSubjectiveStudentListActivity.this, t.getMessage());

            }
        });

    }
}
