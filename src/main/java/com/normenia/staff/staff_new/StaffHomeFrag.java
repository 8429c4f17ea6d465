/*
 * Shows the staff home dashboard as a grid of feature tiles that is filtered by modules the server
 * marks hidden. onActivityCreated builds the full feature list and a two-column grid, then, when
 * the network is up, reads cached hidden modules and slider images from shared preferences or
 * fetches them, and always fetches the dashboard parameters. Each callback stores its result in
 * preferences and in fields the adapter reads: listOfFeatures, sliderImages, hiddenModules,
 * OnlineClassName and dashboard. Every rebuild creates a fresh StudDashboardAdapter from those
 * fields as they stand, so whichever response lands last decides what is shown.
 * populateFeaturesList must run before any filtering, because filtering removes entries from that
 * list in place.
 */
package com.normenia.staff.staff_new;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.OnlineTest.OnlineTestActivity;
import com.normenia.api.request.GetModulesRequest;
import com.normenia.api.request.StaffDashboardRequest;
import com.normenia.api.response.ModulesResponse;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.FeaturesData;
import com.normenia.data.GetDashboardResponse;
import com.normenia.events.News;
import com.normenia.global.MyFunctions;
import com.normenia.management.managment_new.ManagementFeesActivity;
import com.normenia.management.managment_new.ManagementInfotainmentActivity;
import com.normenia.management.managment_new.ManagementStudentListActivity;
import com.normenia.news.NoticeBoardActivity;
import com.normenia.online_chat.OnlineChatUserListActivity;
import com.normenia.student.StudentSettings;
import com.normenia.student.students_new.AlbumsListActivity;
import com.normenia.student.students_new.BusTrackerActivity;
import com.normenia.student.students_new.CalendarActivity;
import com.normenia.student.students_new.CompetitionsActivity;
import com.normenia.student.students_new.ContactUs;
import com.normenia.student.students_new.HolidaysListActivity;
import com.normenia.student.students_new.VideoGalleryActivity;
import com.normenia.student.students_new.library.LibraryDashboard;
import com.normenia.student.students_new.students_adapter.StudDashboardAdapter;
import com.google.gson.Gson;
import com.payu.payuui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffHomeFrag extends Fragment {

    /**
     * Set in onCreateView and cleared when that view is destroyed, so getInstance returns the
     * fragment whose view is showing, or null.
     */
    private static StaffHomeFrag instance;

    public static StaffHomeFrag getInstance() {
        return instance;
    }

    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(com.davinder.bdpssamanafs.R.id.rvModules)
    RecyclerView rvModules;
    SimpleDateFormat df;
    String date;
    GridLayoutManager manager;
    List<BannerImagesResponse.Parameter> sliderImages;
    /**
     * Module entries from the server; every tile whose lowercased name matches one is dropped from
     * listOfFeatures.
     */
    List<ModulesResponse.ParametersEntity> hiddenModules;
    /**
     * Only the hidden-module entries named exactly "Online Class", handed to the adapter on their
     * own.
     */
    List<ModulesResponse.ParametersEntity> OnlineClassName;
    HashMap<String, String> file_maps = new HashMap<>();
    StudDashboardAdapter adapter;
    String fbUrl = "";
    String school_mail_id = "office@mail.example";
    String standard = "";
    String section = "";
    int no_of_columns = 2;
    /**
     * First dashboard entry from the last successful dashboard response; null until then and
     * passed to the adapter as is.
     */
    GetDashboardResponse.Parameter dashboard;
    List<FeaturesData> listOfFeatures = new ArrayList<>();
    Gson gson = new Gson();
    String sliderString, hiddenModuleString, dashboardString;

    public StaffHomeFrag() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(com.davinder.bdpssamanafs.R.layout.student_home, container, false);
        ButterKnife.bind(this, root);
        // Set after binding, so whoever reads getInstance gets a fragment whose views are already
        // bound.
        instance = this;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyFunctions.statusbarColorOnly(getActivity().getWindow(), getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the full tile list first, so hidden modules are always filtered from a complete
        // list even when this runs again on a retained fragment.
        populateFeaturesList();
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is; the date string is
        // sent with the dashboard request.
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        date = df.format(calendar.getTime());
        manager = new GridLayoutManager(getActivity(), no_of_columns);
        // Header positions take the whole row, getSpanCount() being 2, and every other tile takes
        // one span, so tiles sit two to a row; it reads the adapter field, so it always follows
        // the newest adapter.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });
        rvModules.setLayoutManager(manager);

        if (MyFunctions.isNetworkAvailable(getActivity())) {

            // A stored value equal to the text "hidden_modules" counts as nothing cached yet, so
            // the list is fetched from the server.
            if(MyFunctions.getSharedPrefs(getActivity(),"hidden_modules","hidden_modules").equals("hidden_modules")) {
                getModuleToHide();
            }else {
                try {
                    // The cached array is what getModuleToHide saved with gson; the keys read
                    // below must match the names gson writes for ParametersEntity.
                    JSONArray arr = new JSONArray(MyFunctions.getSharedPrefs(getActivity(), "hidden_modules", "hidden_modules"));
                    hiddenModules = new ArrayList<>();
                    OnlineClassName = new ArrayList<>();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsonObject = arr.getJSONObject(i);
                        ModulesResponse.ParametersEntity module = new ModulesResponse.ParametersEntity();
                        module.setAddedAt(jsonObject.getString("added_at"));
                        module.setModuleName(jsonObject.getString("module_name"));
                        // Numbers are stored as strings in this read path, so they are parsed back
                        // through Integer.valueOf.
                        module.setIsActive(Integer.valueOf(jsonObject.getString("is_active")));
                        module.setModuleId(Integer.valueOf(jsonObject.getString("module_id")));
                        hiddenModules.add(module);
                        if (module.getModuleName().equals("Online Class")) OnlineClassName.add(module);
                    }
                    // An empty cached list gives nothing to filter and triggers a fresh fetch, in
                    // case the server now hides modules.
                    if (hiddenModules != null && hiddenModules.size() != 0) {
                        generateListOfShowableFeatures();
                    } else {
                        getModuleToHide();
                    }
                } catch (JSONException e) {
                    // On a malformed cache, no filtering happens on this launch and no refetch is
                    // made.
                    e.printStackTrace();
                }
            }

            // Same sentinel test as for hidden modules: a value equal to "slider_images" means no
            // images are cached.
            if(MyFunctions.getSharedPrefs(getActivity(),"slider_images","slider_images").equals("slider_images")) {
                getSliderImages();
            }else {
                // Both branches call SetAdapter, which builds the adapter from what has arrived;
                // filtering that finishes later rebuilds it.
                SetAdapter();
              Log.d("response","coming");
            }
            // Runs on every online start whatever the caches hold, so the dashboard preferences
            // are refreshed each time; with no network nothing is fetched and no adapter is set.
            getDashboardParameters();
        }
    }

    /**
     * Populate all features and grid layout items
     */
    private void populateFeaturesList() {
        listOfFeatures.clear();
        listOfFeatures.add(new FeaturesData("#33ccff", "#00cc00", "objective test", com.davinder.bdpssamanafs.R.drawable.online_newtest, com.davinder.bdpssamanafs.R.drawable.icn_attendance_back, "#E91E63", OnlineTestActivity.class, "test"));
        listOfFeatures.add(new FeaturesData("#33ccff", "#ff9933", "subjective test", com.davinder.bdpssamanafs.R.drawable.online_subjective, com.davinder.bdpssamanafs.R.drawable.icn_home_work_back, "#9C27B0", OnlineChatUserListActivity.class, "subjective test"));
        listOfFeatures.add(new FeaturesData("#33ccff", "#ff9933", "online chat", com.davinder.bdpssamanafs.R.drawable.online_newchat, com.davinder.bdpssamanafs.R.drawable.icn_home_work_back, "#9C27B0", OnlineChatUserListActivity.class, "chat"));
        listOfFeatures.add(new FeaturesData("#ff0080", "#bf2500", "Attendance", com.davinder.bdpssamanafs.R.drawable.new_home_attendance, com.davinder.bdpssamanafs.R.drawable.icn_attendance_back, "#E91E63", AttendenceActivity.class, "attendance", 222));
        listOfFeatures.add(new FeaturesData("#f9d423", "#e65c00", "Fees Report", com.davinder.bdpssamanafs.R.drawable.new_home_fee_details, com.davinder.bdpssamanafs.R.drawable.rupee_white, "#03A9F4", ManagementFeesActivity.class, "fee collection", 222));
        listOfFeatures.add(new FeaturesData("#00a2d4", "#40e0d0", "HomeWork", com.davinder.bdpssamanafs.R.drawable.new_home_home_work, com.davinder.bdpssamanafs.R.drawable.icn_home_work_back, "#9C27B0", StaffHomeworkActivity.class, "homework"));
        listOfFeatures.add(new FeaturesData("#647dee", "#7f53ac", "Notice Board", com.davinder.bdpssamanafs.R.drawable.new_home_notice_board, com.davinder.bdpssamanafs.R.drawable.icn_notice_board_back, "#3F51B5", NoticeBoardActivity.class, "noticeboard"));
        listOfFeatures.add(new FeaturesData("#f9d423", "#e65c00", "News", com.davinder.bdpssamanafs.R.drawable.new_home_news, com.davinder.bdpssamanafs.R.drawable.icn_news_back, "#0EC0D6", News.class, "news"));
        listOfFeatures.add(new FeaturesData("#d42027", "#df774f", "Mgmt Inbox", com.davinder.bdpssamanafs.R.drawable.new_home_inbox, com.davinder.bdpssamanafs.R.drawable.icn_inbox_back, "#795548", StaffInboxActivity.class, "Inbox"));
        listOfFeatures.add(new FeaturesData("#2193b0", "#6dd5ed", "Students", com.davinder.bdpssamanafs.R.drawable.dash_management_student, com.davinder.bdpssamanafs.R.drawable.icn_attendance_back, "#E91E63", ManagementStudentListActivity.class, "Students", 222));
        listOfFeatures.add(new FeaturesData("#b153c6", "#cd1d73", "Competitions", com.davinder.bdpssamanafs.R.drawable.new_home_competitions, com.davinder.bdpssamanafs.R.drawable.icn_competitions_back, "#F55044", CompetitionsActivity.class, "competition"));
        listOfFeatures.add(new FeaturesData("#0bab64", "#063d47", "Infotainment", com.davinder.bdpssamanafs.R.drawable.new_home_todays_quote, com.davinder.bdpssamanafs.R.drawable.icn_todays_quote_back, "#8BC34A", ManagementInfotainmentActivity.class, "articles"));
        listOfFeatures.add(new FeaturesData("#ffe53f", "#f37335", "Progress Report", com.davinder.bdpssamanafs.R.drawable.new_home_progress_report, com.davinder.bdpssamanafs.R.drawable.icn_progress_report_back, "#FF9800", StaffClassProgressReportActivity.class, "classtest"));
        listOfFeatures.add(new FeaturesData("#00b7bf", "#0083b0", "Gallery", com.davinder.bdpssamanafs.R.drawable.new_home_gallery, com.davinder.bdpssamanafs.R.drawable.icn_gallery_back, "#59B55C", AlbumsListActivity.class, "gallery"));
        listOfFeatures.add(new FeaturesData("#fe5f75", "#fc9842", "Video Gallery", com.davinder.bdpssamanafs.R.drawable.new_home_video_gallery, com.davinder.bdpssamanafs.R.drawable.icn_video_gallery_back, "#3386BC", VideoGalleryActivity.class, "video"));
        listOfFeatures.add(new FeaturesData("#bf00b5", "#89216b", "Time Table", com.davinder.bdpssamanafs.R.drawable.new_home_time_table, com.davinder.bdpssamanafs.R.drawable.icn_progress_report_back, "#795548", StaffTimeTableActtivity.class, null));
        listOfFeatures.add(new FeaturesData("#4e54c8", "#8f94fb", "Calendar", com.davinder.bdpssamanafs.R.drawable.new_home_calendar, com.davinder.bdpssamanafs.R.drawable.icn_calendar_back, "#009688", CalendarActivity.class, "calendar", 222));
        listOfFeatures.add(new FeaturesData("#0bab64", "#08e1ae", "Holiday List", com.davinder.bdpssamanafs.R.drawable.new_home_holiday_list, com.davinder.bdpssamanafs.R.drawable.icn_holiday_back, "#FFC107", HolidaysListActivity.class, "holidays", 222));
        listOfFeatures.add(new FeaturesData("#d7816a", "#bd4f6c", "Assessment", com.davinder.bdpssamanafs.R.drawable.new_home_assessment, com.davinder.bdpssamanafs.R.drawable.icn_assessment_back, "#9C27B0", ManagementStudentListActivity.class, "assesment"));
        listOfFeatures.add(new FeaturesData("#5f72be", "#9921e8", "Library", com.davinder.bdpssamanafs.R.drawable.dash_management_library, com.davinder.bdpssamanafs.R.drawable.icn_todays_quote_back, "#8BC34A", LibraryDashboard.class, "library"));
        listOfFeatures.add(new FeaturesData("#0027bf", "#108dc7", "Track My Bus", com.davinder.bdpssamanafs.R.drawable.new_home_track_my_bus, com.davinder.bdpssamanafs.R.drawable.icn_track_my_bus_bus, "#FF5722", BusTrackerActivity.class, "bus"));
        listOfFeatures.add(new FeaturesData("#d41d00", "#fc5c7d", "Social Media", com.davinder.bdpssamanafs.R.drawable.new_home_facebook, com.davinder.bdpssamanafs.R.drawable.ic_facebook_back, "#4261A3", null, null));
        listOfFeatures.add(new FeaturesData("#cac531", "#bf8a00", "Settings", com.davinder.bdpssamanafs.R.drawable.new_home_settings, com.davinder.bdpssamanafs.R.drawable.icn_settings_back, "#263238", StudentSettings.class, null));
        listOfFeatures.add(new FeaturesData("#37d5d6", "#48a9fe", "Contact Us", com.davinder.bdpssamanafs.R.drawable.new_home_contactus, com.davinder.bdpssamanafs.R.drawable.icn_contactus_back, "#F44336", ContactUs.class, null));
    }

    /**
     * get modules hidden from the admin panel
     */
    private void getModuleToHide() {
        // The call is asynchronous; the grid may already show unfiltered tiles when this response
        // arrives.
        MyFunctions.getApi(getActivity()).getModules(new GetModulesRequest(getActivity())).enqueue(new Callback<ModulesResponse>() {
            @Override
            public void onResponse(Call<ModulesResponse> call, Response<ModulesResponse> response) {
                ModulesResponse modulesResponse = response.body();
                // Nothing is stored or shown once the fragment has left its activity.
                if (modulesResponse != null && getActivity() != null) {
                    if (modulesResponse.isSuccess()) {
                        hiddenModules = modulesResponse.getParameters();
                        try {
                            OnlineClassName = new ArrayList<>();
                            // Collects the "Online Class" entries; an exception here, for example
                            // from an entry with a null name, is only logged, so caching and
                            // filtering still go ahead.
                            for (int i = 0; i < hiddenModules.size(); i++) {
                                if (hiddenModules.get(i).getModuleName().equals("Online Class")) {
                                    OnlineClassName.add(hiddenModules.get(i));
                                }
                            }
                            Log.d("OnlineClassName",OnlineClassName.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Saved as JSON so the next onActivityCreated can filter without waiting
                        // for the network.
                        hiddenModuleString = gson.toJson(hiddenModules);
                        MyFunctions.setSharedPrefs(getActivity(),"hidden_modules",hiddenModuleString);
                        Log.d("onResponse",hiddenModuleString);
                        // An empty list is still cached, but nothing is filtered or rebuilt.
                        if (hiddenModules != null && hiddenModules.size() != 0) {
                            generateListOfShowableFeatures();
                        }
                    } else {
                        Log.d("TAG", "onResponse: false-response : " + modulesResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ModulesResponse> call, Throwable t) {
                // On failure the tiles stay unfiltered and nothing is cached, so the next start
                // tries again.
                Log.d("ModulesResponse", "onResponse: false-response : " + t);
            }
        });
    }


    /**
     * Remove hidden modules from living features
     */

    private void generateListOfShowableFeatures() {
        // Builds the lowercased string form of each hidden entry, with null entries becoming the
        // text "null"; no tile name here is "null", so those entries match nothing.
        List<String> arr = new ArrayList<>();
        for (ModulesResponse.ParametersEntity entity : hiddenModules) {
            arr.add(entity != null ? entity.toString().toLowerCase() : "null");
        }

        Iterator<FeaturesData> iterator = listOfFeatures.iterator();

        while (iterator.hasNext()) {
            FeaturesData data = iterator.next();
            // Matching is case-insensitive and exact: an entry whose string form is "news" removes
            // the "News" tile, while "inbox" leaves "Mgmt Inbox" in place.
            String name = data.getName().toLowerCase();
            if (arr.contains(name)) {
                MyFunctions.sop("Removing " + name);
                // Removing through the iterator keeps the loop valid while the list shrinks,
                // whereas removing from the list directly during iteration would throw
                // ConcurrentModificationException.
                iterator.remove();
                listOfFeatures.remove(iterator);
            } else {
                MyFunctions.sop("Not found " + name);
            }
        }
        // An adapter built before the module list arrived is rebuilt with it.
        if (adapter != null) {
            SetAdapter();
        }
    }

    /**
     * get Slider Images from the admin panel
     */
    public void getSliderImages() {
        MyFunctions.getApi(getActivity()).getBannerImages().enqueue(new Callback<BannerImagesResponse>() {
            @Override
            public void onResponse(Call<BannerImagesResponse> call, @NonNull Response<BannerImagesResponse> response) {
                BannerImagesResponse bannerImagesResponse = response.body();
                if (bannerImagesResponse != null && getActivity() != null) {
                    // Whether or not the server reports success, the adapter is rebuilt; on
                    // failure sliderImages keeps whatever it held.
                    if(bannerImagesResponse.getSuccess()){
                        sliderImages = bannerImagesResponse.getParameters();
                        sliderString = gson.toJson(sliderImages);
                        MyFunctions.setSharedPrefs(getActivity(), "slider_images", sliderString);
                        SetAdapter();
                    }
                    else{
                        SetAdapter();
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerImagesResponse> call, Throwable t) {
                // A network failure leaves the grid as it is, with no images stored and no
                // rebuild.
                t.printStackTrace();
            }
        });
    }

    /**
     * get Dashboard Parameters from the admin panel
     */
    private void getDashboardParameters() {
        // The spinner is shown before the request and hidden in both callbacks, even when the body
        // is null or unsuccessful.
        loading.setVisibility(View.VISIBLE);
        // This catch only covers exceptions thrown while building or enqueueing the request;
        // errors inside the callbacks arise later and are not caught here.
        try {
            MyFunctions.getApi(getActivity()).getStaffDashboardParameters(new StaffDashboardRequest(getActivity(), date)).enqueue(new Callback<GetDashboardResponse>() {
                @Override
                public void onResponse(Call<GetDashboardResponse> call, Response<GetDashboardResponse> response) {
                    loading.setVisibility(View.GONE);
                    GetDashboardResponse dashboardResponse = response.body();
                    if (dashboardResponse != null) {
                        if (dashboardResponse.getSuccess()) {
                            if (getActivity() != null) {
                                // Only the first parameter entry is used.
                                dashboard = dashboardResponse.getParameters().get(0);
                                if (dashboard != null) {
                                    dashboardString = gson.toJson(dashboard);
                                    MyFunctions.setSharedPrefs(getActivity(), "dashboard_params", dashboardString);
                                    MyFunctions.setSharedPrefs(getActivity(), "Staff_image", dashboard.getImage_path());
                                    Log.d("statusColor", dashboard.getStatus_bar_color() + "");
                                    Log.d("getAction_bar_color", dashboard.getAction_bar_color() + "");
                                    // A null or empty status bar color from the server is replaced
                                    // by a fixed default, so the stored value is never empty.
                                    if (dashboard.getStatus_bar_color() != null && !dashboard.getStatus_bar_color().equals(""))
                                        MyFunctions.setSharedPrefs(getActivity(), "statusbar_color", dashboard.getStatus_bar_color());
                                    else
                                        MyFunctions.setSharedPrefs(getActivity(), "statusbar_color", "#047f50");

                                    MyFunctions.setSharedPrefs(getActivity(), "actionbar_color", dashboard.getAction_bar_color());
                                    fbUrl = dashboard.getFacebookUrl();
                                    if (fbUrl != null) {
                                        MyFunctions.setSharedPrefs(getActivity(), "fb_url", fbUrl);
                                    }
                                    // Both null and empty emails keep the current school_mail_id;
                                    // standard and section below are replaced for any non-null
                                    // value, the empty string included.
                                    if (dashboard.getEmail_id() != null && !dashboard.getEmail_id().equals("")) {
                                        school_mail_id = dashboard.getEmail_id();
                                    }
                                    if (dashboard.getStd_name() != null) {
                                        standard = dashboard.getStd_name();
                                        MyFunctions.setSharedPrefs(getActivity(), "stud_std", standard);
                                    }
                                    if (dashboard.getSec_name() != null) {
                                        section = dashboard.getSec_name();
                                        MyFunctions.setSharedPrefs(getActivity(), "stud_sec", section);
                                    }
                                    if (dashboard.getAcademicDescription() != null) {
                                        // Strips every "Batch_" from the description before
                                        // storing it, so "Batch_A" is stored as "A".
                                        MyFunctions.setSharedPrefs(getActivity(), "academic_year", dashboard.getAcademicDescription().replace("Batch_", ""));
                                    }

                                    // Stored as a boolean that is true only when the server value
                                    // is exactly 1; any other number stores false.
                                    MyFunctions.setSharedPrefs(getActivity(), "is_college", dashboard.getIs_college() ==1);
                                }
                                // Built even when dashboard is null, so the tiles still show
                                // without dashboard details.
                                adapter = new StudDashboardAdapter(getActivity(), listOfFeatures, sliderImages, dashboard, hiddenModules,OnlineClassName);
                                rvModules.setAdapter(adapter);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetDashboardResponse> call, Throwable t) {
                    t.printStackTrace();
                    loading.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only when this fragment is still the registered one, so a newer fragment that
        // has already set instance keeps it.
        if (instance == this) instance = null;
    }

    /**
     * Rebuilds the adapter from whatever the fields hold right now.
     */
    public void SetAdapter() {
        // Each call creates a new adapter over the same lists, so changes made to listOfFeatures
        // in place show up only after this runs again.
        adapter = new StudDashboardAdapter(getActivity(), listOfFeatures, sliderImages, dashboard, hiddenModules, OnlineClassName);
        rvModules.setAdapter(adapter);
    }
}
