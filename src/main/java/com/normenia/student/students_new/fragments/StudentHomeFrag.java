/*
 * Builds the student home screen: a two-column grid of feature tiles plus full-width header rows,
 * filled from a fixed feature list, a server list of hidden modules, banner images and per-student
 * dashboard settings. onActivityCreated drives it: it fills the list and sets up the grid, then,
 * only when the network is up, loads hidden modules from cache or server, loads banners or builds
 * the adapter at once, and requests dashboard parameters. These requests are asynchronous, and
 * their callbacks rebuild the adapter from the shared fields (listOfFeatures, sliderImages,
 * dashboard, hiddenModules, OnlineClassName), so whichever finishes last decides what is shown.
 * Replies are cached in shared preferences for later launches and other screens. A static
 * reference lets other code reach the fragment whose view is live.
 */
package com.normenia.student.students_new.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.OnlineTest.OnlineTestActivity;
import com.normenia.api.request.GetModulesRequest;
import com.normenia.api.response.ModulesResponse;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.FeaturesData;
import com.normenia.data.GetDashboardResponse;
import com.normenia.events.News;
import com.normenia.global.MyFunctions;
import com.normenia.management.managment_new.ManagementInfotainmentActivity;
import com.normenia.news.NoticeBoardActivity;
import com.normenia.online_chat.OnlineChatUserListActivity;
import com.normenia.student.StudentSettings;
import com.normenia.student.TimeTable;
import com.normenia.student.students_new.AlbumsListActivity;
import com.normenia.student.students_new.AttendanceViewActivity;
import com.normenia.student.students_new.BusTrackerActivity;
import com.normenia.student.students_new.CalendarActivity;
import com.normenia.student.students_new.CompetitionsActivity;
import com.normenia.student.students_new.ContactUs;
import com.normenia.student.students_new.FeesListActivity;
import com.normenia.student.students_new.HolidaysListActivity;
import com.normenia.student.students_new.HomeworksActivity;
import com.normenia.student.students_new.InboxActivity;
import com.normenia.student.students_new.NewAssesmentScreen.NewAssesmentActivity;
import com.normenia.student.students_new.ProgressReportActivity;
import com.normenia.student.students_new.ProjectWorkActivity;
import com.normenia.student.students_new.VideoGalleryActivity;
import com.normenia.student.students_new.library.LibraryDashboard;
import com.normenia.student.students_new.students_adapter.StudDashboardAdapter;
import com.davinder.bdpssamanafs.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentHomeFrag extends Fragment {



    /**
     * Set on each onCreateView and cleared when that view is destroyed, so getInstance returns
     * the fragment whose view is showing, or null.
     */
    private static StudentHomeFrag instance;
    @BindView(com.payu.payuui.R.id.loading)
    ProgressBar loading;
    HashMap<String, String> file_maps = new HashMap<>();
    String fbUrl = "";
    /**
     * Fallback address, kept unless the dashboard reply carries a non-empty email id.
     */
    String school_mail_id = "contact@school.example";
    /**
     * Both stay empty until a successful dashboard reply supplies a standard or section name.
     */
    String standard = "";
    String section = "";
    @BindView(R.id.rvModules)
    RecyclerView rvModules;
    GridLayoutManager manager;
    /**
     * Column count for the grid; a header row spans all of them.
     */
    int no_of_columns = 2;
    /**
     * Refilled by populateFeaturesList and thinned in place by generateListOfShowableFeatures;
     * every adapter is handed this same list object.
     */
    List<FeaturesData> listOfFeatures = new ArrayList<>();
    StudDashboardAdapter adapter;
    /**
     * Modules reported by the server, taken from the network reply or parsed back from the
     * "hidden_modules" preference; null until one of those runs.
     */
    List<ModulesResponse.ParametersEntity> hiddenModules;
    String hiddenModuleString;
    String sliderString;
    String dashboardString;
    List<BannerImagesResponse.Parameter> sliderImages;
    BannerImagesResponse.Parameter bannerBeam;
    /**
     * First entry of the dashboard reply; null until that reply succeeds, so earlier adapters are
     * built without it.
     */
    GetDashboardResponse.Parameter dashboard;
    /**
     * The subset of hiddenModules whose module name is exactly "Online Class", passed to the
     * adapter as its own list.
     */
    List<ModulesResponse.ParametersEntity> OnlineClassName;
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_home, container, false);
        // Binding has to happen here, because onActivityCreated and the callbacks use rvModules
        // and loading straight away.
        ButterKnife.bind(this, view);
        instance = this;
        MyFunctions.statusbarColorOnly(getActivity().getWindow(), getActivity());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only when the view is first made, so returning from
        // another screen restores the bar colour.
        MyFunctions.statusbarColorOnly(getActivity().getWindow(), getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is filled afresh on every onActivityCreated, so a recreated view starts from
        // all features again.
        populateFeaturesList();
        manager = new GridLayoutManager(getActivity(), no_of_columns);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header position takes the full span count, 2, so it fills a row; every other
                // position takes 1, giving two tiles per row.
                return (adapter.isHeader(position)) ? manager.getSpanCount() : 1;
            }
        });

        rvModules.setLayoutManager(manager);
        // Without a network nothing is requested and no adapter is set, so the grid stays empty.
        if (MyFunctions.isNetworkAvailable(getActivity())) {
            // The stored value is compared with the same string passed as the third argument; when
            // they match, no cached module list exists yet and it is fetched from the server.
            if (MyFunctions.getSharedPrefs(getActivity(), "hidden_modules", "hidden_modules").equals("hidden_modules")) {
                getModuleToHide();
            } else {
                try {
                    // Rebuilds the module list from the JSON that getModuleToHide cached, avoiding
                    // a request on later launches.
                    JSONArray array = new JSONArray(MyFunctions.getSharedPrefs(getActivity(), "hidden_modules", "hidden_modules"));
                    hiddenModules = new ArrayList<>();
                    OnlineClassName = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ModulesResponse.ParametersEntity entity = new ModulesResponse.ParametersEntity();
                        entity.setAddedAt(object.getString("added_at"));
                        entity.setModuleName(object.getString("module_name"));
                        // getString also returns a JSON number as text, which Integer.valueOf then
                        // parses, so a stored 3 becomes "3" and then 3.
                        entity.setIsActive(Integer.valueOf(object.getString("is_active")));
                        entity.setModuleId(Integer.valueOf(object.getString("module_id")));
                        hiddenModules.add(entity);
                        // Case-sensitive exact match; "online class" would not be collected.
                        if (entity.getModuleName().equals("Online Class")) OnlineClassName.add(entity);
                    }
                    // An empty cached array, "[]", falls back to a fresh server fetch; otherwise
                    // the cache filters the tiles at once.
                    if (hiddenModules == null || hiddenModules.size() == 0) {
                        getModuleToHide();
                    } else {
                        generateListOfShowableFeatures();
                    }
                } catch (JSONException e) {
                    // A malformed cache is only logged: no fetch is made and the tiles stay
                    // unfiltered for this view.
                    e.printStackTrace();
                }
            }
            // Same test as for modules: with no cached banners they are fetched, otherwise the
            // adapter is built immediately from the current fields.
            if (MyFunctions.getSharedPrefs(getActivity(), "slider_images", "slider_images").equals("slider_images")) {
                getSliderImages();
            } else {
                SetAdapter();
                Log.d("response", "coming");
            }
            // Dashboard parameters are requested on every creation, whatever the caches hold.
            getDashboardParameters();
        }

    }


    public static StudentHomeFrag getInstance() {
        return instance;
    }


    /**
     * Fixed tile catalogue in display order. Later filtering only removes entries, so a hidden
     * module drops its tile and the others keep their order. Social Media passes no activity
     * class, and it, Settings and Contact Us pass no final key; the adapter decides what those
     * tiles do.
     */
    private void populateFeaturesList() {
        listOfFeatures.clear();
        listOfFeatures.add(new FeaturesData("#33ccff", "#00cc00", "objective test", R.drawable.online_newtest, R.drawable.icn_attendance_back, "#E91E63", OnlineTestActivity.class, "test"));
        listOfFeatures.add(new FeaturesData("#33ccff", "#ff9933", "subjective test", R.drawable.online_subjective, R.drawable.icn_home_work_back, "#9C27B0", OnlineChatUserListActivity.class, "subjective test"));
        listOfFeatures.add(new FeaturesData("#33ccff", "#ff9933", "online chat", R.drawable.online_newchat, R.drawable.icn_home_work_back, "#9C27B0", OnlineChatUserListActivity.class, "chat"));
        listOfFeatures.add(new FeaturesData("#ff0080", "#bf2500", "Attendance", R.drawable.new_home_attendance, R.drawable.icn_attendance_back, "#E91E63", AttendanceViewActivity.class, "attendance"));
        listOfFeatures.add(new FeaturesData("#00a2d4", "#40e0d0", "Home Work", R.drawable.new_home_home_work, R.drawable.icn_home_work_back, "#9C27B0", HomeworksActivity.class, "homework"));
        listOfFeatures.add(new FeaturesData("#647dee", "#7f53ac", "Notice Board", R.drawable.new_home_notice_board, R.drawable.icn_notice_board_back, "#3F51B5", NoticeBoardActivity.class, "noticeboard"));
        listOfFeatures.add(new FeaturesData("#d42027", "#df774f", "News", R.drawable.new_home_news, R.drawable.icn_news_back, "#0EC0D6", News.class, "news"));
        listOfFeatures.add(new FeaturesData("#2193b0", "#6dd5ed", "Inbox", R.drawable.new_home_inbox, R.drawable.icn_inbox_back, "#795548", InboxActivity.class, "Inbox"));
        listOfFeatures.add(new FeaturesData("#b153c6", "#cd1d73", "Fees Details", R.drawable.new_home_fee_details, R.drawable.rupee_white, "#03A9F4", FeesListActivity.class, "fees", 222));
        listOfFeatures.add(new FeaturesData("#0bab64", "#063d47", "Competitions", R.drawable.new_home_competitions, R.drawable.icn_competitions_back, "#F55044", CompetitionsActivity.class, "competition"));
        listOfFeatures.add(new FeaturesData("#0bab64", "#08e1ae", "Library", R.drawable.dash_management_library, R.drawable.icn_todays_quote_back, "#8BC34A", LibraryDashboard.class, "library"));
        listOfFeatures.add(new FeaturesData("#ffe53f", "#f37335", "Infotainment", R.drawable.new_home_todays_quote, R.drawable.icn_todays_quote_back, "#8BC34A", ManagementInfotainmentActivity.class, "articles"));
        listOfFeatures.add(new FeaturesData("#00b7bf", "#0083b0", "Progress Report", R.drawable.new_home_progress_report, R.drawable.icn_progress_report_back, "#FF9800", ProgressReportActivity.class, "classtest"));
        listOfFeatures.add(new FeaturesData("#fe5f75", "#fc9842", "Gallery", R.drawable.new_home_gallery, R.drawable.icn_gallery_back, "#59B55C", AlbumsListActivity.class, "gallery"));
        listOfFeatures.add(new FeaturesData("#bf00b5", "#89216b", "Video Gallery", R.drawable.new_home_video_gallery, R.drawable.icn_video_gallery_back, "#3386BC", VideoGalleryActivity.class, "video"));
        listOfFeatures.add(new FeaturesData("#4e54c8", "#8f94fb", "Time Table", R.drawable.new_home_time_table, R.drawable.icn_progress_report_back, "#795548", TimeTable.class, "timetable"));
        listOfFeatures.add(new FeaturesData("#0bab64", "#08e1ae", "Calendar", R.drawable.new_home_calendar, R.drawable.icn_calendar_back, "#009688", CalendarActivity.class, "calendar", 222));
        listOfFeatures.add(new FeaturesData("#d7816a", "#bd4f6c", "Holiday List", R.drawable.new_home_holiday_list, R.drawable.icn_holiday_back, "#FFC107", HolidaysListActivity.class, "holidays", 222));
        listOfFeatures.add(new FeaturesData("#5f72be", "#9921e8", "Assessment", R.drawable.new_home_assessment, R.drawable.icn_assessment_back, "#9C27B0", NewAssesmentActivity.class, "assesment"));
        listOfFeatures.add(new FeaturesData("#0027bf", "#108dc7", "Downloads", R.drawable.new_home_project_work, R.drawable.icn_project_work_back, "#27AE60", ProjectWorkActivity.class, "project"));
        listOfFeatures.add(new FeaturesData("#d41d00", "#fc5c7d", "Track My Bus", R.drawable.new_home_track_my_bus, R.drawable.icn_track_my_bus_bus, "#FF5722", BusTrackerActivity.class, "bus"));
        listOfFeatures.add(new FeaturesData("#cac531", "#bf8a00", "Social Media", R.drawable.new_home_facebook, R.drawable.ic_facebook_back, "#4261A3", null, null));
        listOfFeatures.add(new FeaturesData("#37d5d6", "#48a9fe", "Settings", R.drawable.new_home_settings, R.drawable.icn_settings_back, "#263238", StudentSettings.class, null));
        listOfFeatures.add(new FeaturesData("#ffe53f", "#f37335", "Contact Us", R.drawable.new_home_contactus, R.drawable.icn_contactus_back, "#F44336", ContactUs.class, null));
    }

    private void getModuleToHide() {

        // Asynchronous; the reply arrives on the callback below, possibly after the dashboard
        // reply has already built an adapter.
        MyFunctions.getApi(getActivity()).getModules(new GetModulesRequest(getActivity())).enqueue(new Callback<ModulesResponse>() {
            @Override
            public void onResponse(Call<ModulesResponse> call, Response<ModulesResponse> response) {
                ModulesResponse modulesResponse = response.body();
                // Nothing is stored or shown once the fragment has left its activity.
                if (modulesResponse != null && getActivity() != null) {
                    if (modulesResponse.isSuccess()) {
                        Log.d("response", new Gson().toJson(response.body()));
                        // Replaces any list parsed from the cache, so the server reply wins for
                        // this view.
                        hiddenModules = modulesResponse.getParameters();
                        try {
                            OnlineClassName = new ArrayList<>();
                            // A failure inside this loop, such as a null module name, is caught
                            // and logged so caching still runs; OnlineClassName then holds only
                            // the matches found before it.
                            for (int i=0;i<hiddenModules.size();i++)
                            {
                                String moduleName = hiddenModules.get(i).getModuleName();
                                if (moduleName.equals("Online Class")){
                                    OnlineClassName.add(hiddenModules.get(i));
                                }
                            }
                            Log.d("OnlineClassName",OnlineClassName.toString());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Cached as Gson JSON so the next onActivityCreated can rebuild the list
                        // from the preference instead of the network.
                        hiddenModuleString = gson.toJson(hiddenModules);
                        MyFunctions.setSharedPrefs(getActivity(), "hidden_modules", hiddenModuleString);
                        Log.d("onResponse", hiddenModuleString);
                        Log.d("hiddenModuleString", MyFunctions.getSharedPrefs(getActivity(), "hidden_modules", ""));
                        // An empty list leaves every tile shown and leaves the adapter as it is.
                        if (hiddenModules == null || hiddenModules.size() == 0) {
                            Log.d("ShowableFeatures", "not coming");
                            return;
                        } else {
                            generateListOfShowableFeatures();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ModulesResponse> call, Throwable t) {
                Log.d("ModulesResponse", "" + t);
            }
        });
    }

    // Drops every feature whose lower-cased name matches a hidden module.
    private void generateListOfShowableFeatures() {
        MyFunctions.sop("generateListOfShowableFeatures ");
        Log.d("ShowableFeatures", "generateListOfShowableFeatures");
        List<String> listOfHiddenModules = new ArrayList<>();
        // Matching uses each entity's toString, not its module name, lower-cased; a null entry
        // becomes "null" and so matches no tile here.
        for (ModulesResponse.ParametersEntity entity : hiddenModules) {
            listOfHiddenModules.add(entity != null ? entity.toString().toLowerCase() : "null");
        }
        Iterator<FeaturesData> iterator = listOfFeatures.iterator();
        while (iterator.hasNext()) {
            FeaturesData data = iterator.next();
            String name = data.getName().toLowerCase();
            // Example: the tile "Home Work" becomes "home work" and is removed if any hidden
            // entity's lower-cased text equals "home work" exactly.
            if (listOfHiddenModules.contains(name)) {
                MyFunctions.sop("Removing " + name);
                // Removing through the iterator is what lets the loop delete while walking the
                // list.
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
     * Fetches banner images and caches them under "slider_images". The adapter is rebuilt on both
     * success and an unsuccessful reply, but not on a null body, a failure or after the fragment
     * has left its activity.
     */
    public void getSliderImages() {
        MyFunctions.getApi(getActivity()).getBannerImages().enqueue(new Callback<BannerImagesResponse>() {
            @Override
            public void onResponse(Call<BannerImagesResponse> call, Response<BannerImagesResponse> response) {
                BannerImagesResponse bannerImagesResponse = response.body();
                Log.d("onResponse", new Gson().toJson(bannerImagesResponse));
                if ((bannerImagesResponse != null) && getActivity() != null) {
                    if (bannerImagesResponse.getSuccess()) {
                        // On success the banners are kept in the field and cached, then the
                        // adapter is rebuilt with them.
                        sliderImages = bannerImagesResponse.getParameters();
                        Log.d("onResponse", new Gson().toJson(sliderImages));
                        sliderString = gson.toJson(sliderImages);
                        MyFunctions.setSharedPrefs(getActivity(), "slider_images", sliderString);
                        SetAdapter();
                    } else {
                        SetAdapter();
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerImagesResponse> call, Throwable t) {
                t.printStackTrace();
                Log.d("onFailure", "" + t.getLocalizedMessage());
            }
        });
    }


    private void getDashboardParameters() {
        // The spinner belongs to the dashboard request only; both callbacks hide it, even when the
        // body is null or unsuccessful.
        loading.setVisibility(View.VISIBLE);
        // This catch covers only building and enqueueing the call; exceptions thrown later inside
        // the callbacks do not reach it.
        try {
            MyFunctions.getApi(getActivity()).getDashboardParameters(MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "")).enqueue(new Callback<GetDashboardResponse>() {
                @Override
                public void onResponse(Call<GetDashboardResponse> call, Response<GetDashboardResponse> response) {
                    loading.setVisibility(View.GONE);
                    GetDashboardResponse dashboardParametersResponse = response.body();
                    if (dashboardParametersResponse != null) {
                        Log.d("response", "" + response);
                        if (dashboardParametersResponse.getSuccess()) {
                            if (getActivity() != null) {

                                // Only the first entry of the reply's parameter list is used.
                                dashboard = dashboardParametersResponse.getParameters().get(0);
                                if (dashboard != null) {
                                    // The whole entry is cached as JSON, and several fields are
                                    // also stored under their own keys for other screens to read.
                                    dashboardString = gson.toJson(dashboard);
                                    Log.d("onResponse", dashboard.getAmount());
                                    MyFunctions.setSharedPrefs(getActivity(), "dashboard_params", dashboardString);
                                    MyFunctions.setSharedPrefs(getActivity(), "smart_class_user_id", dashboard.getSmartClassUserId());
                                    MyFunctions.setSharedPrefs(getActivity(), "actionbar_color", dashboard.getAction_bar_color());
                                    MyFunctions.setSharedPrefs(getActivity(), "statusbar_color", dashboard.getStatus_bar_color());
                                    MyFunctions.setSharedPrefs(getActivity(), "image", dashboard.getImage_path());
                                    MyFunctions.setSharedPrefs(getActivity(), "Student_roll_number", dashboard.getRoll_number());
                                    fbUrl = dashboard.getFacebookUrl();
                                    // A null Facebook link leaves any previously stored "fb_url"
                                    // in place.
                                    if (fbUrl != null) {
                                        MyFunctions.setSharedPrefs(getActivity(), "fb_url", fbUrl);
                                    }
                                    if (dashboard.getEmail_id() != null && !dashboard.getEmail_id().equals("")) {
                                        school_mail_id = dashboard.getEmail_id();
                                    }
                                    if (dashboard.getStd_name() != null) {
                                        // Section and standard ids are stored alongside the
                                        // standard name, but only when that name is present.
                                        standard = dashboard.getStd_name();
                                        MyFunctions.setSharedPrefs(getActivity(), "stud_std", standard);
                                        MyFunctions.setSharedPrefs(getActivity(), "stud_std_id", dashboard.getStandard_id());
                                        MyFunctions.setSharedPrefs(getActivity(), "stud_sEC_id", dashboard.getSection_id());

                                    }
                                    if (dashboard.getSec_name() != null) {
                                        section = dashboard.getSec_name();
                                        MyFunctions.setSharedPrefs(getActivity(), "stud_sec", section);
                                    }
                                    if (dashboard.getAcademicDescription() != null) {
                                        // Every "Batch_" in the description is removed, so
                                        // "Batch_X" is stored as "X".
                                        MyFunctions.setSharedPrefs(getActivity(), "academic_year", dashboard.getAcademicDescription().replace("Batch_", ""));
                                    }
                                    // Stored as a boolean: 1 gives true, and any other value, such
                                    // as 0 or 2, gives false.
                                    MyFunctions.setSharedPrefs(getActivity(), "is_college", dashboard.getIs_college() == 1);
                                }

                                // Built even when the first entry is null, using whatever hidden
                                // modules and banner images have arrived by this point.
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


    /**
     * Each call makes a fresh adapter from the current fields and replaces the previous one; it is
     * called from several callbacks, and the last call decides what is shown.
     */
    public void SetAdapter() {
        adapter = new StudDashboardAdapter(getActivity(), listOfFeatures, sliderImages, dashboard, hiddenModules,OnlineClassName);
        rvModules.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still points here, so tearing down an older view cannot wipe the
        // reference a newer fragment has set.
        if (instance == this) instance = null;
    }
}
