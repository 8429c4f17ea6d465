/*
 * Hosts the main post-login screen: a navigation drawer, a top bar, a bottom sheet and a bottom
 * tab bar whose tabs swap fragments according to the login type read from shared preferences.
 * onCreate wires the views, picks which tabs are visible and what each tab loads, then, when a
 * network is available, chains server checks: account validity first, and only on success the
 * app-version check that may raise an update dialog. It also fetches and registers a push token
 * when none is stored, and for login type "4" refreshes dashboard flags into preferences. A launch
 * intent carrying a "type" extra is forwarded to DashboardOnClick once setup is done.
 */
package com.normenia.common;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.Conductor.ConductorDashboardFragment;
import com.normenia.GateKeeper.GateKeeperStartFragment;
import com.normenia.Librarian.LibrarianHomeFrag;
import com.normenia.Transport.TransportHomeFrag;
import com.normenia.Transport.TransportMapListAllBusesFrag;
import com.normenia.api.request.AppVersionRequest;
import com.normenia.api.response.AppVersionResponse;
import com.normenia.api.response.GenericResponse;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.GetDashboardResponse;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.DashboardOnClick;
import com.normenia.global.MyFunctions;
import com.normenia.global.NavigationDrawer;
import com.normenia.management.managment_new.ManagementBriefFragment;
import com.normenia.management.managment_new.ManagementHomeFrag;
import com.normenia.management.managment_new.ManagementProfileFragment;
import com.normenia.staff.staff_new.StaffBriefFragment;
import com.normenia.staff.staff_new.StaffHomeFrag;
import com.normenia.staff.staff_new.StaffProfileFragment;
import com.normenia.student.students_new.StudentsProfileFragment;
import com.normenia.student.students_new.fragments.StudentHomeFrag;
import com.normenia.student.students_new.fragments.StudentIstudyQrcodeFragment;
import com.davinder.bdpssamanafs.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.roughike.bottombar.BottomBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewDashboard extends BaseActivity {

    private AccountHeader headerResult = null;
    public String loginType, loginId, name;
    /**
     * Static, so the value read in the latest onCreate is shared by every instance and readable
     * from other classes without a reference to the activity.
     */
    public static String is_sub_admin;
    @BindView(R.id.container_second)
    FrameLayout containerSecond;

    NavigationDrawer navDrawer;
    Gson gson = new Gson();
    GoogleCloudMessaging gcm;
    String msg, regid;
    BannerImagesResponse.Parameter bannerBeam;
    /**
     * Holds the last banner list fetched by getSliderImages; the same list is also kept in
     * preferences as a JSON string.
     */
    List<BannerImagesResponse.Parameter> sliderImages;
    AlertDialog.Builder builder;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    @BindView(R.id.cancel_btn)
    CardView cancel_btn;
    /**
     * Controls the bottom_sheet view; openBottom and closeBottom only change its state, so it must
     * be assigned in onCreate before either is called.
     */
    BottomSheetBehavior behavior;
    /**
     * Filled only from the launch intent's extras; for any type other than "online_chat" the three
     * chat fields are set to empty strings rather than left null.
     */
    String type, isGroup, GroupId, to_login_id;
    @BindView(R.id.ivFutIcon)
    ImageView ivFutIcon;

    IProfile profile;

    @BindView(R.id.TitleTv)
   TextView TitleTv;

    @BindView(R.id.ivNavImage)
    ImageView ivNavImage;

    @BindView(R.id.rlTopBar)
    RelativeLayout rlTopBar;
    /**
     * Back first closes an open drawer and only otherwise falls through to the default handling,
     * so a single press never both closes the drawer and leaves the screen.
     */
    public  void onBackPressed() {
        if (navDrawer.isDrawerOpen()) {
            navDrawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_dashboard);
        // Binding has to run right after setContentView, since every @BindView field used below is
        // null until then.
        ButterKnife.bind(this);
        behavior= BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // Missing preferences fall back to login type "4" and empty ids, so a device with no saved
        // values takes the branches for "4".
        loginType = MyFunctions.getSharedPrefs(this, "loginType", "4");
        loginId = MyFunctions.getSharedPrefs(this, "login_id", "");
        is_sub_admin = MyFunctions.getSharedPrefs(this, "is_sub_admin", "");
        if (!is_sub_admin.equals("")) {
        Log.d("Login", "onActivityCreated: iD->"+is_sub_admin);
        }
        // The drawer is built before the top-bar image gets its click listener, because that
        // listener calls navDrawer.openDrawer.
        navDrawer = new NavigationDrawer(this);
        navDrawer.setUpNavigationDrawer(savedInstanceState);
        ivNavImage.setOnClickListener(v->{navDrawer.openDrawer();});
        // The branding choice depends only on the base_url string resource containing ".teqidea";
        // otherwise the icon keeps its layout visibility and instead opens an external web page in
        // a browser.
        if(getResources().getString(R.string.base_url).contains(".teqidea")) {
            ivFutIcon.setVisibility(View.VISIBLE);
            ivFutIcon.setImageDrawable(getResources().getDrawable(R.drawable.teq_icon));
            TitleTv.setText(Html.fromHtml("Campus <font color='#ffd600'>iSCHOOL</font>"), TextView.BufferType.SPANNABLE);
        } else {
            ivFutIcon.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.school-portal.example"));
                startActivity(intent);
            });
        }
        // The gate keeper's top-bar icon opens the gate keeper screen.
        if (loginType.equals("11")) {
            // Set after the branding block, so for type "11" this listener replaces the web-page
            // one that the else branch may have attached.
            ivFutIcon.setOnClickListener(new OpenGateKeeperClickListener(this));
        }

        // The preference under key "1" defaults to "1", so type "4" shows the smart-class tab
        // unless a stored value says otherwise; getEnableSmartClass only runs later and
        // asynchronously, so the value read here is whatever an earlier launch saved. A type "4"
        // with any other stored value drops to the final else and the tab is hidden.
        if(loginType.equals("4") && MyFunctions.getSharedPrefs(this,"1", "1").equals("1")) {
            bottomBar.findViewById(R.id.tab_smart_class).setVisibility(View.VISIBLE);
            Log.d("onCreate", "VISIBLE");
        } else if (loginType.equals("1") || loginType.equals("2") || loginType.equals("3") || loginType.equals("7")) {
            bottomBar.findViewById(R.id.tab_smart_class).setVisibility(View.VISIBLE);
            Log.d("onCreate", "GONE");
        } else if (loginType.equals("14") || loginType.equals("11") || loginType.equals("19") || loginType.equals("16") ){
            bottomBar.findViewById(R.id.tab_smart_class).setVisibility(View.GONE);
            bottomBar.findViewById(R.id.tab_profile).setVisibility(View.GONE);
        } else {
            bottomBar.findViewById(R.id.tab_smart_class).setVisibility(View.GONE);
        }
        Log.d("onCreate", loginType);
        cancel_btn.setOnClickListener(view -> {
            closeBottom();
        });
        // Each press builds a new fragment instance and hands it to
        // MyFunctions.addWithoutBackstackFragment; types are matched in order, and a tab with no
        // branch for the current type, such as profile for type "19", leaves the screen unchanged.
        bottomBar.setOnTabSelectListener(tabId -> {
            if(loginType.equals("1") || loginType.equals("2")) {
                if(tabId == R.id.tab_home) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new ManagementHomeFrag());
                }
                else if(tabId == R.id.tab_smart_class) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this,new ManagementBriefFragment());
                }
                else if(tabId == R.id.tab_profile) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this,new ManagementProfileFragment());
                }
            }else if(loginType.equals("3")) {
                if(tabId == R.id.tab_home) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new StaffHomeFrag());
                }
                else if(tabId == R.id.tab_smart_class) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this,new StaffBriefFragment());
                }
                else if(tabId == R.id.tab_profile) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this,new StaffProfileFragment());
                }
            }else if(loginType.equals("7")) {
                if(tabId == R.id.tab_home) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new TransportHomeFrag());
                }
                else if(tabId == R.id.tab_smart_class) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this,new TransportMapListAllBusesFrag());
                }
                else if(tabId == R.id.tab_profile) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this,new ManagementProfileFragment());
                }
            }else if(loginType.equals("6") || loginType.equals("12")) {
                if(tabId == R.id.tab_home) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new LibrarianHomeFrag());
                }
                else if(tabId == R.id.tab_profile) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this,new ManagementProfileFragment());
                }
            }
            else if(loginType.equals("19")) {
                if(tabId == R.id.tab_home)
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new ManagementHomeFrag());
            }
            else if(loginType.equals("13") || loginType.equals("16")) {
                if(tabId == R.id.tab_home)
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new StaffHomeFrag());
            }
            else if(loginType.equals("14")) {
                if(tabId == R.id.tab_home)
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new ConductorDashboardFragment());
            }
            else if (loginType.equals("21") || loginType.equals("9")) {
                if(tabId == R.id.tab_home)
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new StaffHomeFrag());
                if(tabId == R.id.tab_profile)
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new ManagementProfileFragment());
            }
            else if(loginType.equals("11")) {
                if(tabId == R.id.tab_home){
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new GateKeeperStartFragment());
                }
            }
            else {
                if(tabId == R.id.tab_home) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new StudentHomeFrag());
                }
                else if(tabId == R.id.tab_smart_class) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new StudentIstudyQrcodeFragment());
                    // Recolours only the currently selected tab, to white for both its active and
                    // inactive states, and only when the smart-class tab is chosen in this branch.
                    bottomBar.getCurrentTab().setActiveColor(ContextCompat.getColor(this, R.color.white));
                    bottomBar.getCurrentTab().setInActiveColor(ContextCompat.getColor(this, R.color.white));
                }
                else if(tabId == R.id.tab_profile) {
                    MyFunctions.addWithoutBackstackFragment(NewDashboard.this, new StudentsProfileFragment());
                }
            }
        });
        // Nothing here runs offline: no validity check, no flag refresh and no token fetch happen
        // until a later onCreate with a network.
        if (MyFunctions.isNetworkAvailable(this)) {
            checkAccountValidity();
            if (loginType.equals("4")) {
                getEnableSmartClass();
            }
            // The default equals the key itself, so this holds only while no token has ever been
            // saved; once getDeviceToken stores one, later launches skip the fetch.
            if(MyFunctions.getSharedPrefs(this,"fcm_token","fcm_token").equals("fcm_token"))
            getDeviceToken();
        }

        // The notification route runs after all the setup above, so DashboardOnClick opens its
        // target over a fully wired dashboard; afterwards the preference keyed by the type string
        // is set to 0.
        if(getIntent().hasExtra("type")) {
            type=getIntent().getStringExtra("type");
            if(type.equals("online_chat")){
                isGroup=getIntent().getStringExtra("is_group");
                GroupId=getIntent().getStringExtra("group_id");
                to_login_id=getIntent().getStringExtra("to_login_id");
            }else{
                isGroup="";
                GroupId="";
                to_login_id="";
            }
            Log.d("notification_click", type+" receive");
            DashboardOnClick.openActivity(this,type,isGroup,GroupId,to_login_id);
            MyFunctions.setSharedPrefs(this,type,0);
        }


    }
    /**
     * Public so code holding this activity can expand the sheet; cancel_btn calls closeBottom to
     * hide it again.
     */
    public void openBottom()
    {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }
    public void closeBottom()
    {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }



    /**
     * Asks Firebase for the instance token asynchronously and handles only the success path, so a
     * failed lookup leaves fcm_token at its default and the next online launch tries again.
     */
    private void getDeviceToken() {

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                            try {
                                regid = instanceIdResult.getToken();
                                // The token is saved before it is checked; only a non-empty one is
                                // passed on, and sendRegistrationIdToServer reads it from the
                                // regid field rather than a parameter.
                                MyFunctions.setSharedPrefs(NewDashboard.this, "fcm_token", regid);
                                Log.d("instanceIdResult", "GCM Registration Token: "+regid);

                                if (regid != null && !regid.equals("")) {
                                    sendRegistrationIdToServer();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("instanceIdResult", "GCM Registration Token: "+e);
                            }

                    }
                });
    }

    /**
     * First link of the startup chain: a non-success body logs the user out, a success body goes
     * on to checkUpdates, and a null body or network failure ends the chain with no message.
     */
    private void checkAccountValidity() {
        MyFunctions.getApi(this).getAccountValidity(loginId, MyFunctions.getUniqueID(Cache.getContext())).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(@NonNull Call<GenericResponse> call, @NonNull Response<GenericResponse> response) {
                GenericResponse body = response.body();
                if (body != null) {
                    if (!body.isSuccess()) {
                        MyFunctions.logOutActions(NewDashboard.this);
                    } else {
                        checkUpdates();
                    }
                }
            }
            @Override
            public void onFailure(Call<GenericResponse> call, @NonNull Throwable t) { }
        });
    }

    public void checkUpdates() {
        MyFunctions.getApi(this).getAppVersion(new AppVersionRequest()).enqueue(new Callback<AppVersionResponse>() {
            @Override
            public void onResponse(@NonNull Call<AppVersionResponse> call, @NonNull Response<AppVersionResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().isSuccess()) {
                        // Parses the server's latest version as an integer and compares it with
                        // the fixed 209; for example "210" raises the dialog while "209" or "150"
                        // shows nothing.
                        if (209 < Integer.parseInt(response.body().getParameters().getLatestVersion())) {
                            builder = new AlertDialog.Builder(NewDashboard.this);
                            // Not cancelable, so back presses and outside taps cannot dismiss it;
                            // the only exits are Update and, when offered, No.
                            builder.setMessage("Please update your app to the latest version in order to continue using the same. Enjoy the new features of the app with the new upgrade.")
                                    .setCancelable(false)
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            final String appName = getPackageName();
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                                                Log.d("startActivity1", "market://details?id=" + appName + "");
                                            } catch (ActivityNotFoundException anfe) {
                                                Log.d("startActivity2", "https://play.google.com/store/apps/details?id=" + appName + "");
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName + "")));
                                            }
                                        }
                                    });
                            // A forceUpdate of 1 leaves out the No button, making Update the only
                            // way out of the dialog; any other value, such as 0, adds No, which
                            // just cancels it.
                            if(response.body().getParameters().getForceUpdate() != 1) {
                            builder.setNegativeButton("No", (dialog, id) -> {
                                        dialog.cancel();
                                    });
                            }
                            AlertDialog alert = builder.create();
                            alert.setTitle("Update!");
                            alert.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppVersionResponse> call, @NonNull Throwable t) { }
        });
    }


    /**
     * Shows a non-cancelable dialog whose only button dismisses it and then logs the user out, so
     * acknowledging the message always ends the session.
     */
    private void showErrorAlert(String message) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Error in Account")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MyFunctions.logOutActions(NewDashboard.this);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Register this device in the server.
     *
     */
    private void sendRegistrationIdToServer() {

        // Form parameters for the POST; user id and type come from preferences with "0" when
        // absent, and regid must already be set by the caller.
        Map<String, String> params = new HashMap<>();

        params.put("gcmId", regid);

        params.put("userId", MyFunctions.getSharedPrefs(this, "from_user_id", "0"));
        params.put("userTypeId", MyFunctions.getSharedPrefs(this, "from_user_type_id", "0"));
        params.put("deviceTypeId", "5");
        params.put("unique_device_id", MyFunctions.getUniqueID(this));
        MyFunctions.sop(params.toString());
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.POST, getResources().getString(R.string.base_url) + "register_device.php", params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("register_device",gson.toJson(response) +"  1");
                MyFunctions.sop(response.toString());
                try {

                    // Both keys are required: if either is missing, getBoolean or getString throws
                    // JSONException, which is reported as "Bad Response" instead of a server
                    // message.
                    boolean success = response.getBoolean("success");
                    String message = response.getString("message");

                    if (success) {
                        // Only a successful registration records the token and the current app
                        // version; a rejected one keeps the earlier values and shows the server's
                        // message.
                        MyFunctions.setSharedPrefs(NewDashboard.this,"registration_id", regid);
                        MyFunctions.setSharedPrefs(NewDashboard.this,"appVersion", MyFunctions.getAppVersion(NewDashboard.this));
                    } else {
                        MyFunctions.croutonAlert(NewDashboard.this, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    MyFunctions.croutonAlert(NewDashboard.this, "Bad Response");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(NewDashboard.this, "Could't Contact the Sever");
                Log.d("register_device",error.getMessage() + "  2");
            }
        });

        jsonObjReq.setShouldCache(false);
        // A 500000 ms timeout with zero retries gives a slow server one long attempt that is never
        // resent; caching is turned off above so each call reaches the server.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * On a background thread, creates the GoogleCloudMessaging client on first use, registers with
     * the gcm_project_id resource, stores the id in regid and posts it through
     * sendRegistrationIdToServer; an IOException only records the error text in msg.
     */
    class RegisterDeviceId extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... uri) {
            try {
                if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(NewDashboard.this);
                }

                regid = gcm.register(getResources().getString(R.string.gcm_project_id));
                msg = "Device registered, registration ID= " + regid;
                MyFunctions.sop(msg);

                sendRegistrationIdToServer();

            } catch (IOException ex) {
                msg = "Error :" + ex.getMessage();
                MyFunctions.sop(msg);
            }
            return null;
        }
    }

    /**
     * Downloads banner entries and caches them as a JSON array string under "slider_images"; a
     * null body, a false success flag or a failed call keeps the previously cached value.
     */
    private void getSliderImages() {
        MyFunctions.getApi(this).getBannerImages().enqueue(new Callback<BannerImagesResponse>() {
            @Override
            public void onResponse(@NonNull Call<BannerImagesResponse> call, @NonNull Response<BannerImagesResponse> response) {
                BannerImagesResponse body = response.body();
                if (body != null) {
                    if (body.getSuccess()) {
                        sliderImages = body.getParameters();
                        String json = gson.toJson(sliderImages);
                        MyFunctions.setSharedPrefs(NewDashboard.this, "slider_images", json);
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<BannerImagesResponse> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Refreshes dashboard flags for the stored from_user_id; only the first parameter of a
     * successful response is used, and its QR-code flag is written under key "1", the key onCreate
     * reads on the next launch to decide the smart-class tab.
     */
    private void getEnableSmartClass () {
        try {
            MyFunctions.getApi(this).getDashboardParameters(MyFunctions.getSharedPrefs(this, "from_user_id", "")).enqueue(new Callback<GetDashboardResponse>() {
                @Override
                public void onResponse(Call<GetDashboardResponse> call, Response<GetDashboardResponse> response) {
                    GetDashboardResponse body = response.body();
                    if (body != null) {
                        Log.d("response", response+"");
                        if(body.getSuccess() && NewDashboard.this != null) {
                            GetDashboardResponse.Parameter parameter = body.getParameters().get(0);
                            MyFunctions.setSharedPrefs(NewDashboard.this,"1", parameter.getIs_qr_code_activated());

                            // Each group of writes sits in its own try, so an exception in the
                            // incharge-class write does not stop the image and roll-number writes.
                            try {
                                MyFunctions.setSharedPrefs(NewDashboard.this, "INCHARGE_CLASS", parameter.getIncharge_class());
                            } catch (Exception e) { e.printStackTrace(); }

                            try {
                                MyFunctions.setSharedPrefs(NewDashboard.this, "image", parameter.getImage_path());
                                MyFunctions.setSharedPrefs(NewDashboard.this, "Student_roll_number", parameter.getRoll_number());
                            } catch (Exception e) { e.printStackTrace(); }

                        }
                    }
                }
                @Override
                public void onFailure(Call<GetDashboardResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Nothing extra runs on resume; all loading happens once in onCreate, so returning to this
     * screen does not re-check the account or rebuild the tabs.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
