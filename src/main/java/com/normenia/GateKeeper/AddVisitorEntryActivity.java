/*
 * Screen for recording a visitor at the gate: it collects name, address, mobile number, purpose
 * and optional photos, and when the purpose is picking up a student it runs a chain of server
 * lookups from standard to section to student. onCreate binds views with ButterKnife, reads the
 * "type" intent extra and shared preferences, wires the listeners and starts the staff list fetch
 * through Retrofit. Choosing "Pickup Student" calls loadAllStandardsFromServer. Its response fills
 * the standard spinner; picking a standard loads sections over Volley, and picking a section loads
 * students over Retrofit. The photo buttons set the shared type field before opening the chooser,
 * and onImageChosen later reads that field to pick which ImageView gets the picture.
 */
package com.normenia.GateKeeper;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.bumptech.glide.Glide;
import com.normenia.api.request.ListAllTeachersRequest;
import com.normenia.api.request.ListAllTeachersSubAdminRequest;
import com.normenia.api.request.ListStudentsRequest;
import com.normenia.api.response.ListAllTeachersResponse;
import com.normenia.api.response.ListStudentsResponse;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.GlideCircleTransform;
import com.normenia.global.MyFunctions;
import com.davinder.bdpssamanafs.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for PurposeSpinner and for the image chooser. The staff, standard, section
 * and student spinners get anonymous listeners only once their data has arrived.
 */
public class AddVisitorEntryActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, ImageChooserListener {

    private static final int FILE_SELECT_CODE = 0;
    /**
     * Holds the "type" intent extra. onCreate calls equals on it, so the extra must be present,
     * and the value "exit" switches the screen to exit mode.
     */
    String types = "";
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.EdtName)
    EditText EdtName;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.EdtMobile)
    EditText EdtMobile;
    @BindView(R.id.back_IMG)
    ImageView back_IMG;
    @BindView(R.id.IdRG)
    RadioGroup IdRG;
    @BindView(R.id.ImageUpload)
    Button ImageUpload;
    @BindView(R.id.ImageUploadProof)
    Button ImageUploadProof;
    @BindView(R.id.YesRB)
    RadioButton YesRB;
    @BindView(R.id.NoRB)
    RadioButton NoRB;
    @BindView(R.id.PurposeSpinner)
    Spinner PurposeSpinner;
    /*Student details*/
    @BindView(R.id.StudentSpinner)
    Spinner StudentSpinner;
    @BindView(R.id.SecSpinner)
    Spinner SecSpinner;
    @BindView(R.id.StandardSpinner)
    Spinner StandardSpinner;
    /*
      Date time*/
    @BindView(R.id.DatetV)
    TextView DatetV;
    @BindView(R.id.TimeTv)
    TextView TimeTv;
    String fileDirectory = "";
    String fileUploadPath = "";
    String File_name = "";
    /**
     * Path returned by ImageChooserManager.choose in takePicture. reinitializeImageChooser passes
     * it back to a fresh manager when onActivityResult finds the manager field null.
     */
    String filePath = "";
    @BindView(R.id.selected_IMG)
    ImageView selected_IMG;
    @BindView(R.id.StudentLL)
    LinearLayout StudentLL;
    @BindView(R.id.ParentLL)
    LinearLayout ParentLL;
    /**
     * Read in onCreate from shared preferences, with "3" as the default. The values "4", "1", "2",
     * "6" and "11" route the standard and section lookups to the whole-school endpoints instead of
     * the per-staff ones.
     */
    String loginType;
    /**
     * Stored "from_user_id", with "17" as the default. It is sent as the staff_id query parameter
     * of the per-staff standard and section URLs.
     */
    String userId;

    ArrayList<String> purpose_list;
    /**
     * Set to "VISITOR" or "PARENT_ID" by the two photo buttons before the chooser opens.
     * onImageChosen and loadImage read it later, so the button tapped most recently decides where
     * the next chosen image is shown.
     */
    String type = "";
    List<ListAllTeachersResponse.ParametersBean> params;
    /*Array list*/
    ArrayList<String> staff_list;
    /**
     * Parallel lists: index i of an id list and index i of its description list describe the same
     * entry. Spinner positions index both lists directly.
     */
    ArrayList<String> section_id, section_description, standard_id, standard_description;
    /**
     * Rows behind StudentSpinner. The student listener maps a spinner position straight to an
     * element of this list.
     */
    List<ListStudentsResponse.ParametersBean> studentParamList;
    /*for Select spinner */
    int selectedStudentId;
    String staff_name, assign_id, selectedName, selectSection, selectStandard;
    @BindView(R.id.StaffSpinner)
    Spinner StaffSpinner;
    /*Buttons*/
    @BindView(R.id.AddEntryBtn)
    Button AddEntryBtn;
    @BindView(R.id.visitorImage)
    ImageView visitorImage;
    /**
     * Starts as the stored "is_sub_admin" flag. listAllTeachers branches on it and, when it is
     * "1", overwrites it with the stored login_id.
     */
    String is_sub_admin;
    ImageChooserManager imageChooserManager;
    String file_Path;
    /**
     * Request code that the image chooser was opened with. It is kept so reinitializeImageChooser
     * can build a manager for the same code.
     */
    private int chooserType;
    @BindView(R.id.loader)
    ProgressBar loader;

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is used. The purpose
     * adapter is set before listAllTeachers starts the network call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visitor_entry);
        ButterKnife.bind(this);

        // Replaces the process VM policy with one built from an empty builder, so no StrictMode VM
        // checks are enabled from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        types = getIntent().getStringExtra("type");
        PurposeSpinner.setOnItemSelectedListener(this);
        loginType = MyFunctions.getSharedPrefs(this, "loginType", "3");
        userId = MyFunctions.getSharedPrefs(this, "from_user_id", "17");

        purpose_list = new ArrayList<>();
        purpose_list.add("Select purpose");
        purpose_list.add("Official Visit");
        purpose_list.add("Pickup Student");
        purpose_list.add("Repair and Maintenance");
        purpose_list.add("Fee Deposit");
        purpose_list.add("Vendor Visit");
        // Exit mode hides both photo buttons and locks the name, address and mobile fields. It
        // also relabels the toolbar and the main button.
        if (types.equals("exit")) {
            tv_toolbar_title.setText("Exit Visitor");
            AddEntryBtn.setText("Exit Visitor");
            ImageUploadProof.setVisibility(View.GONE);
            ImageUpload.setVisibility(View.GONE);
            edt_address.setEnabled(false);
            EdtName.setEnabled(false);
            EdtMobile.setEnabled(false);

            edt_address.setText("32 A , rea asdasd a d sdasdas ads adas a dasd adsasds");
            EdtName.setText("tester");
            EdtMobile.setText("9876543210");
        }

        back_IMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        /*
          check box for item selection*/
        IdRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Yes shows the ID-proof photo button and No hides it. Both radio buttons are set
            // explicitly so the checked state matches the branch taken.
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.YesRB) {
                    ImageUploadProof.setVisibility(View.VISIBLE);
                    YesRB.setChecked(true);
                    NoRB.setChecked(false);

                } else if (i == R.id.NoRB) {
                    YesRB.setChecked(false);
                    NoRB.setChecked(true);

                    ImageUploadProof.setVisibility(View.GONE);
                }
            }
        });

        /*
          date time code*/
        String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        String timeStamp = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
        DatetV.setText(currentDate);
        TimeTv.setText(timeStamp);

        // Left-to-right two-colour gradients: purple for the visitor photo button, blue for the
        // proof button and green for the entry button.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#7E57C2"), Color.parseColor("#673AB7")});
        GradientDrawable gradientDrawable_blue = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#0066ff"), Color.parseColor("#b3d1ff")});
        GradientDrawable gradientDrawable_green = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#00cc00"), Color.parseColor("#b3ffb3")});

        AddEntryBtn.setBackground(gradientDrawable_green);
        ImageUpload.setBackground(gradientDrawable);
        ImageUploadProof.setBackground(gradientDrawable_blue);
        AddEntryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // type is set before the permission request so the chosen image is later shown in
        // visitorImage. onPermissionsChecked opens the dialog without inspecting the report, so
        // the dialog appears whether or not the permissions were granted.
        ImageUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "VISITOR";
                Dexter.checkPermissions(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        showUploadCameraDialogBox();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Lets Dexter go on to the system permission prompt without showing an
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });

        ImageUploadProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the visitor photo button, except that "PARENT_ID" routes the chosen
                // image to selected_IMG and makes that view visible.
                type = "PARENT_ID";
                Dexter.checkPermissions(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        showUploadCameraDialogBox();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });


        /*
          Spinner*/

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, purpose_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PurposeSpinner.setAdapter(adapter);
        /*
          call required api's here*/
        is_sub_admin = MyFunctions.getSharedPrefs(this, "is_sub_admin", "");

        listAllTeachers();

    }

    /**
     * take photo for process upload process
     */
    private void takePicture() {
        // 294 is one of the two request codes that onActivityResult accepts. The chooser's result
        // therefore comes back through submit and then onImageChosen.
        chooserType = 294;
        imageChooserManager = new ImageChooserManager(this, 294, true);
        imageChooserManager.setImageChooserListener(this);
        try {
            // If choose throws, the exception is printed and filePath keeps its previous value.
            filePath = imageChooserManager.choose();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog has only a Camera button, and dismissing it does nothing. The toast is shown
     * right after takePicture starts the chooser.
     */
    private void showUploadCameraDialogBox() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddVisitorEntryActivity.this);
        alertDialog.setTitle("Add Image");
        alertDialog.setMessage("choose Camera option to take picture");
        alertDialog.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                takePicture();
                Toast.makeText(getApplicationContext(), "Camera", Toast.LENGTH_LONG).show();
            }
        });

        alertDialog.show();
    }

    /**
     * Sub-admins fetch teachers with ListAllTeachersSubAdminRequest; everyone else uses
     * ListAllTeachersRequest with "1". Either way the result fills StaffSpinner with first names,
     * in response order.
     */
    private void listAllTeachers() {
        Call<ListAllTeachersResponse> listAllTeacherCall;
        if (is_sub_admin.equals("1")) {

            // Logs the flag before the next line replaces it with the login_id.
            Log.d("Login", "onActivityCreated: iD->" + is_sub_admin);
            is_sub_admin = MyFunctions.getSharedPrefs(this, "login_id", "");
            listAllTeacherCall = MyFunctions.getApi(this).getListAllTeachersSub(new ListAllTeachersSubAdminRequest(this));

        } else {
            assign_id = MyFunctions.getSharedPrefs(this, "from_user_id", "");
            listAllTeacherCall = MyFunctions.getApi(this).getListAllTeachers(new ListAllTeachersRequest(this, "1"));
        }
        listAllTeacherCall.enqueue(new Callback<ListAllTeachersResponse>() {
            @Override
            public void onResponse(Call<ListAllTeachersResponse> call, Response<ListAllTeachersResponse> response) {
                ListAllTeachersResponse body = response.body();
                // A null body, for example from an HTTP error response, leaves the staff spinner
                // untouched and shows nothing.
                if (body != null) {
                    if (body.isSuccess()) {
                        if (body.getParameters() != null) {
                            params = body.getParameters();
                            staff_list = new ArrayList<>();
                            Log.d("teacherListSize", "" + params.size());
                            // staff_name ends up holding the last teacher's first name. For
                            // teachers A, B and C it ends as C.
                            for (int pos = 0; pos < params.size(); pos++) {
                                staff_name = params.get(pos).getFirst_name();
                                staff_list.add(params.get(pos).getFirst_name());

                            }
                            ArrayAdapter<String> staff = new ArrayAdapter<String>(AddVisitorEntryActivity.this,
                                    android.R.layout.simple_spinner_item, staff_list);
                            staff.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            StaffSpinner.setAdapter(staff);
                            StaffSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            MyFunctions.toastShort(AddVisitorEntryActivity.this, body.getMessage());

                        }

                    } else {
                        MyFunctions.toastShort(AddVisitorEntryActivity.this, body.getMessage());

                    }
                }

            }

            @Override
            public void onFailure(Call<ListAllTeachersResponse> call, Throwable t) {
                t.printStackTrace();
                MyFunctions.toastShort(AddVisitorEntryActivity.this, t.getMessage());

            }
        });
    }

    /**
     * Matches on the text, not the position, so renaming "Pickup Student" in purpose_list requires
     * changing this check too. Each time pickup is chosen, the standards are fetched again and the
     * standard list is rebuilt.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (purpose_list.get(position).equals("Pickup Student")) {
            StudentLL.setVisibility(View.VISIBLE);
            loadAllStandardsFromServer();
        } else {
            StudentLL.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the loader and fetches standards with a Volley GET. Privileged login types request
     * every standard in the school by login_id; everyone else requests only the standards handled
     * by staff_id=userId. Both callbacks hide the loader. On error only a log entry is written.
     */
    private void loadAllStandardsFromServer() {
        loader.setVisibility(View.VISIBLE);
        String url = getResources().getString(R.string.base_url) + "StaffGetHandlingStandards.php?staff_id=" + userId;
        if (loginType.equals("4") || loginType.equals("1")
                || loginType.equals("2") || loginType.equals("6")
                || loginType.equals("11")) {
            url = getResources().getString(R.string.base_url) + "getAllStandardsInSchool.php?login_id=" + MyFunctions.getSharedPrefs(this, "login_id", "");
        }
        MyFunctions.sop(url);

        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                MyFunctions.sop(jsonObject.toString());
                setStdDataToSpinner(jsonObject);
                loader.setVisibility(View.GONE);

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                VolleyLog.d("volley", "Error: " + error.getMessage());

                loader.setVisibility(View.GONE);
            }
        });
        // Allows Volley to answer from its cache. The retry policy makes a single attempt with a
        // 500000 ms (500 s) timeout and a backoff that only applies to retries.
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void setStdDataToSpinner(JSONObject taskJson) {
        // Both lists are replaced before parsing, so a failed or empty response leaves them, and
        // the spinner, empty. standard_id and standard_description are filled in step, so one
        // position names the same standard in both.
        standard_description = new ArrayList<>();
        standard_id = new ArrayList<>();
        StandardSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, standard_description));
        try {

            // message is read before success is checked. A response missing either key therefore
            // goes to the JSONException branch and shows "Bad Response From Server", even when
            // success is true.
            boolean success = taskJson.getBoolean("success");
            String message = taskJson.getString("message");
            if (success) {
                JSONArray parameters = taskJson.getJSONArray("parameters");
                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject jsonObject = parameters.getJSONObject(i);
                    String stdId = jsonObject.getString("standard_id");
                    String stdDescription = jsonObject.getString("standard_description");
                    standard_id.add(stdId);
                    standard_description.add(stdDescription);
                }
                // attaching data adapter to spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, standard_description);
                StandardSpinner.setAdapter(dataAdapter);
                StandardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A spinner reports its first item once a new adapter is laid out, so the
                        // sections of the first standard load without any tap. Each later
                        // selection triggers a fresh section request.
                        String std_id = standard_id.get(position);
                        selectStandard = standard_description.get(position);
                        Log.d("sectionidddddssss", std_id+"");
                        loadSectionDetails(std_id);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else {

                // org.json returns the text "null" for a JSON null, so that case falls back to a
                // fixed alert text.
                if (!message.equals("null")) {
                    MyFunctions.croutonAlert(this, message);
                } else {
                    MyFunctions.croutonAlert(this, "No Standard data from server");
                }

            }

        } catch (JSONException e) {

            MyFunctions.croutonAlert(this, "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {

            e.printStackTrace();
        }
    }

    /**
     * load section details
     *
     * @param standard_id
     */
    private void loadSectionDetails(String standard_id) {

        loader.setVisibility(View.VISIBLE);

        String url = getResources().getString(R.string.base_url) + "StaffGetHandlingSectionByStd.php?standard_id=" +standard_id+ "&staff_id=" + userId;
        if (loginType.equals("4") || loginType.equals("1")
                || loginType.equals("2") || loginType.equals("6")
                || loginType.equals("11")) {

            url = getResources().getString(R.string.base_url) + "getAllSectionByStandardId.php?standard_id=" + standard_id;
        }
        MyFunctions.sop(url);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                MyFunctions.sop(jsonObject.toString());
                setSectionDataToSpinner(jsonObject);
                loader.setVisibility(View.GONE);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(AddVisitorEntryActivity.this, "Could't Contact the Sever");

                loader.setVisibility(View.GONE);
            }
        });
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * * Set section details data to spinner
     *
     * @param sectionJson
     */
    private void setSectionDataToSpinner(JSONObject sectionJson) {
        section_description = new ArrayList<>();
        section_id = new ArrayList<>();
        try {

            boolean success = sectionJson.getBoolean("success");
            String message = sectionJson.getString("message");

            if (success) {

                JSONArray parameters = sectionJson.getJSONArray("parameters");
                for (int i = 0; i < parameters.length(); i++) {

                    JSONObject jsonObject = parameters.getJSONObject(i);
                    String sec_id = jsonObject.getString("section_id");
                    String sec_description = jsonObject.getString("section_description");
                    section_id.add(sec_id);
                    section_description.add(sec_description);
                }
            } else {
                if (!message.equals("null")) {
                    MyFunctions.croutonAlert(this, message);
                } else {
                    MyFunctions.croutonAlert(this, "No data from server");
                }

            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, section_description);
            SecSpinner.setAdapter(dataAdapter);
            SecSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Positions index section_id and section_description together, and the chosen
                    // id feeds the student lookup.
                    String sec_id = section_id.get(position);
                    selectSection = section_description.get(position);


                    listStudents(sec_id);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (JSONException e) {
            MyFunctions.croutonAlert(this, "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * * List students on the basis of selected section_id
     *
     * @param sec_id
     */
    private void listStudents(String sec_id) {
        loader.setVisibility(View.VISIBLE);
        MyFunctions.getApi(this).getListStudents(new ListStudentsRequest(sec_id)).enqueue(new Callback<ListStudentsResponse>() {
            @Override
            public void onResponse(Call<ListStudentsResponse> call, Response<ListStudentsResponse> response) {
                loader.setVisibility(View.GONE);

                ListStudentsResponse body = response.body();


                if (body != null) {
                    if (body.isSuccess()) {
                        loader.setVisibility(View.GONE);
                        if (body.getParameters() != null) {
                            // The listener reads this field when a selection happens, so it always
                            // indexes the most recently loaded student list.
                            studentParamList = body.getParameters();


                            List<String> names = new ArrayList<>();
                            for (int pos = 0; pos < studentParamList.size(); pos++) {

                                names.add(studentParamList.get(pos).getFirst_name());

                            }
                            ArrayAdapter<String> students = new ArrayAdapter<String>(AddVisitorEntryActivity.this,
                                    android.R.layout.simple_spinner_item, names);
                            StudentSpinner.setAdapter(students);
                            StudentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    selectedName = studentParamList.get(position).getFirst_name();
                                    selectedStudentId = studentParamList.get(position).getStudent_id();
                                    Log.d("namesOfUser", selectedName);
                                    Log.d("namesOfUser", selectedStudentId + " ");

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            MyFunctions.toastShort(AddVisitorEntryActivity.this, body.getMessage());

                        }
                    } else {

                        MyFunctions.toastShort(AddVisitorEntryActivity.this, body.getMessage());
                        Log.d("responsee", body.getMessage());

                    }
                }

            }

            @Override
            public void onFailure(Call<ListStudentsResponse> call, Throwable t) {
                t.printStackTrace();
                loader.setVisibility(View.GONE);
                MyFunctions.toastShort(AddVisitorEntryActivity.this, t.getMessage());

            }
        });
    }

    /**
     * reinitialize image chooser
     */
    private void reinitializeImageChooser() {

        imageChooserManager = new ImageChooserManager(this, chooserType, true);
        imageChooserManager.setImageChooserListener(this);
        imageChooserManager.reinitialize(filePath);

    }

    /**
     * Only successful results with request code 291 or 294 are handled. Cancelled or failed picks
     * are ignored without any message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 291 || requestCode == 294) {
                if (imageChooserManager == null) {
                    reinitializeImageChooser();
                }
                imageChooserManager.submit(requestCode, data);
            }
        }

    }

    /**
     * Every view change is wrapped in runOnUiThread, so the chooser may deliver this callback on
     * any thread.
     */
    @Override
    public void onImageChosen(final ChosenImage image) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.i("ICA", "Chosen Image: O - " + image.getFilePathOriginal());
                Log.i("ICA", "Chosen Image: T - " + image.getFileThumbnail());
                Log.i("ICA", "Chosen Image: Ts - " + image.getFileThumbnailSmall());
                file_Path = image.getFilePathOriginal();
                File file = new File(file_Path);
                long length = file.length();
                // A file longer than 7340035 bytes gets a toast and no preview. A path that does
                // not exist has length 0 and passes this check.
                if (length > 7340035) {
                    Toast.makeText(AddVisitorEntryActivity.this, "Please select the file less than 5 mb", Toast.LENGTH_SHORT).show();

                } else {

                    Log.d("run", image.getExtension());

                    // Strips the chooser's folder prefix and the extension. For example,
                    // "/storage/emulated/0/bichooser/abc.jpg" gives fileDirectory "abc.jpg" and
                    // File_name "abc". A path without that prefix is kept whole. A name with no
                    // dot, or one whose only dot is first, leaves File_name unchanged.
                    fileDirectory = image.getFilePathOriginal().replace("/storage/emulated/0/bichooser/", "");
                    if (fileDirectory.indexOf(".") > 0)
                        File_name = fileDirectory.substring(0, fileDirectory.lastIndexOf("."));
                    if (image != null) {

                        if (type.equals("PARENT_ID")) {
                            loadImage(selected_IMG, file_Path);
                        } else {
                            loadImage(visitorImage, file_Path);
                        }

                    }
                }
            }
        });

    }

    private void loadImage(ImageView img, String filePath) {
        if (type.equals("PARENT_ID")) {
            selected_IMG.setVisibility(View.VISIBLE);
            Glide.with(this).load(Uri.fromFile(new File(filePath))).into(img);
        } else {
            Glide.with(this).load(Uri.fromFile(new File(filePath))).bitmapTransform(new GlideCircleTransform(this)).
                    placeholder(R.drawable.boypic).into(img);
        }
    }

    @Override
    public void onError(String reason) {

    }

    @Override
    public void onImagesChosen(ChosenImages images) {

    }

    /**
     * Required by OnItemSelectedListener for PurposeSpinner. When nothing is selected, StudentLL
     * keeps its current visibility.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
