/*
 * Shows one fee payment schedule for a student and lets the parent pay what is still owed through
 * an in-app checkout. The schedule chosen on the previous screen arrives as an EventBus sticky
 * event. onCreate draws that first and then fetches the full breakdown over Retrofit, which fills
 * the totals, the component and payment lists and the gateway settings kept in fields. Pressing
 * pay asks the server to start a transaction, opens Razorpay Checkout with the fetched amount, and
 * on success reports the gateway payment id back to the server. A PayU path (build params, fetch
 * hashes from the server, launch the SDK screen and read its result) and an MPSDK result branch
 * live alongside it and share the same fields.
 */
package com.normenia.student.students_new;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.normenia.api.response.InitializePaymentResponse;
import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.data.PaymentScheduleResponse;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.normenia.global.PolicyDialogWebView;
import com.normenia.mpsdkPayment.MpsdkManager;
import com.normenia.student.students_new.students_adapter.FeesDetailAdapter;
import com.normenia.student.students_new.students_adapter.FeesPaymentAdapter;
import com.davinder.bdpssamanafs.R;
import com.google.gson.Gson;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Payu.Payu;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class FeesDetailsActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener {

    /**
     * Latest known status text: first copied from the sticky schedule in onCreate, then replaced
     * by the status the details call returns.
     */
    String paymentStatus = "";
    /**
     * Amounts filled by the details response; payableAmount feeds the PayU amount, and the
     * concession and the without-fine remainder are sent when a transaction is initialised.
     */
    float totalConcession = 0, totalFine = 0, totalPaymentDone = 0, payableAmount = 0, rem_amnt_to_pay_without_fine = 0;
    /**
     * Cleared and refilled with the single parameters object of each successful details response,
     * so it holds at most one entry after a load.
     */
    List<PaymentScheduleDetailsResponse.Parameters> parameters=new ArrayList<>();
    @BindView(R.id.txt_total_insta_charge)
    TextView txt_total_insta_charge;

    @BindView(R.id.componentsTotal_tv)
    TextView componentsTotalTv;
    @BindView(R.id.rlTotal)
    RelativeLayout rlTotal;
    @BindView(R.id.pendingAmount_tv)
    TextView pendingAmountTv;
    @BindView(R.id.tvStatusLable)
    TextView tvStatusLable;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.rlFromCal)
    RelativeLayout rlFromCal;
    @BindView(R.id.ivFromCal)
    ImageView ivFromCal;
    @BindView(R.id.llCal)
    LinearLayout llCal;
    @BindView(R.id.rlToCal)
    RelativeLayout rlToCal;
    @BindView(R.id.ivToCal)
    ImageView ivToCal;
    @BindView(R.id.ivFromArrow)
    ImageView ivFromArrow;
    @BindView(R.id.llArrow)
    LinearLayout llArrow;
    @BindView(R.id.payment_RV)
    RecyclerView paymentRV;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.tvFromDate)
    TextView tvFromDate;
    @BindView(R.id.tvToDate)
    TextView tvToDate;
    @BindView(R.id.feesDetail_RV)
    RecyclerView feesDetailRV;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.finalPay_tv)
    TextView finalPayTv;
    @BindView(R.id.fine_tv)
    TextView fineTv;
    @BindView(R.id.waiver_tv)
    TextView waiverTv;
    @BindView(R.id.less_tv)
    TextView lessTv;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.Policy_LL)
    LinearLayout Policy_LL;

    @BindView(R.id.tv_terms)
    TextView tv_terms;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;


    String student_id;
    String loginType;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scroll_vw)
    ScrollView scrollVw;
    Intent intent;
    @BindView(R.id.detailsLayout)
    LinearLayout detailsLayout;
    /**
     * Schedule summary taken from the sticky event; setDataInUI, the details request and the
     * transaction request all read it, so it must be set before any of them runs.
     */
    PaymentScheduleResponse.ParametersEntity feesPaymentSchedule;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvFeesName)
    TextView tvFeesName;
    int feesPaymentId;
    /**
     * Remaining amount times 100, set by the details response and passed as the Razorpay amount;
     * it stays null until a details load succeeds.
     */
    Double FeesAmount;
    /**
     * Integer sum of the component amounts, reset to 0 before each recount so a reload does not
     * add onto the old total.
     */
    int totalAmount = 0;
    float totalPayment = 0f;
    /**
     * PayU environment chosen from the details response: 0 for an empty or "LIVE" setting, 2 for
     * anything else; it keeps its old value (2 at start) if reading the setting throws.
     */
    int env = 2;
    /**
     * Merchant key from the details response, or a fixed literal when the response has none; it
     * goes into the PayU params as the key.
     */
    String merchantKey = "";
    String userCredentials = "";
    String unpaid_term_ids = "";
    /**
     * Label sent with the transaction and used as the start of the PayU product info, built from
     * the schedule title in onCreate.
     */
    String feesInfo = "";
    String package_name = "";
    /**
     * Fine from the details response turned into text (for example a fine of 50.0 gives "50.0"),
     * sent as the fine when a transaction is initialised.
     */
    String finePayable = "";
    private PayuConfig payuConfig;
    private PaymentParams mPaymentParams;
    /**
     * When true, the status label is hidden in both setDataInUI and setSatus, although its text is
     * still set.
     */
    boolean hide_fee_status=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the bound views only exist once
        // the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_details);
        ButterKnife.bind(this);
        loginType = MyFunctions.getSharedPrefs(this, "loginType", "4");
        MyFunctions.statusbarToolbarColor(getWindow(), toolbar, this);
        mpsdkManager = new MpsdkManager(this);
        // Registers this activity with the PayU library before any PayU params or hashes are
        // built.
        Payu.setInstance(FeesDetailsActivity.this);
        setSupportActionBar(toolbar);
        feesDetailRV.setLayoutManager(new LinearLayoutManager(this));
        paymentRV.setLayoutManager(new LinearLayoutManager(this));
        // A non-null value from the prefs lookup takes the student id from the launching intent's
        // extra; otherwise the stored user id is used.
        if (MyFunctions.getSharedPrefs(getApplicationContext(), "fromStudentReportList", "") != null) {
          student_id=getIntent().getStringExtra("id_student");
        } else
            student_id = MyFunctions.getSharedPrefs(this, "from_user_id", "");
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.fees_details));
         // The flag below is set only when this fixed name contains one of the listed substrings;
         // for the value assigned here none of them match, so hide_fee_status stays false.
         package_name = "com.davinder.bdpssamanafs";
        if(package_name.contains("bfps") || package_name.contains("matagujri")||package_name.contains("kidskingdom"))
        {
            hide_fee_status=true;
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // getStickyEvent returns null when no schedule was posted, and the next line would then
        // throw, so the caller must post the schedule as a sticky event before starting this
        // screen.
        feesPaymentSchedule = EventBus.getDefault().getStickyEvent(PaymentScheduleResponse.ParametersEntity.class);
        feesPaymentId = feesPaymentSchedule.getFeesPaymentScheduleId();
            unpaid_term_ids = feesPaymentSchedule.getUnpaid_term_ids();
            paymentStatus = feesPaymentSchedule.getStatus();
            feesInfo = "Fees Payment for " + feesPaymentSchedule.getPaymentScheduleTitle();
            // When offline the details are not fetched, so only the summary from the sticky event
            // is shown and the response handler never sets the pay button's visibility.
            if (MyFunctions.isNetworkAvailable(this))
                getPaymentScheduleDetails();
        // Draws the sticky summary right away; a successful details response later repaints the
        // status through setSatus.
        setDataInUI();
        tvPay.setOnClickListener(this);
        tv_terms.setPaintFlags(tv_terms.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_privacy.setPaintFlags(tv_privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The terms and privacy links are hidden here, though their click handlers below are still
        // attached.
        Policy_LL.setVisibility(View.GONE);

        tv_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy dialog with argument "1"; the privacy link below passes "2" to
                // the same dialog type.
                Bundle args = new Bundle();
                PolicyDialogWebView newFragment = new PolicyDialogWebView();
                args.putString("url", "1");
                newFragment.setArguments(args);
                newFragment.show(getSupportFragmentManager(), "webview");
            }
        });
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                PolicyDialogWebView newFragment = new PolicyDialogWebView();
                args.putString("url", "2");
                newFragment.setArguments(args);
                newFragment.show(getSupportFragmentManager(), "webview");
            }
        });
    }

    /**
     * Paints the header from the sticky schedule: title, status colours, amount and the from/to
     * dates. It uses the same status rules as setSatus, but applies them to the summary's status
     * rather than the server's.
     */
    private void setDataInUI() {
        if (feesPaymentSchedule.getPaymentScheduleTitle() != null)
            tvFeesName.setText(feesPaymentSchedule.getPaymentScheduleTitle());
        String status = feesPaymentSchedule.getStatus();

        if(hide_fee_status)//the status label is hidden for some school builds
        {
            tvStatus.setVisibility(View.GONE);

        }else
            {
            tvStatus.setVisibility(View.VISIBLE);
        if (status != null && !status.equals("")) {
        // Order matters: "Overdue"/"Unpaid" are matched (ignoring case) before the case-sensitive
        // "duedate" substring test, then "paid"/"Overpaid"; anything else falls to the last
        // branch.
        if (status.equalsIgnoreCase("Overdue") || status.equalsIgnoreCase("Unpaid"))
            setColors(R.color.fees_red, R.drawable.danger_calendarhdpi);
        else if (status.contains("duedate")) {
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.fees_blue));
            setColors(R.color.fees_blue, R.drawable.info_calendar_blue);
        } else if (status.equalsIgnoreCase("paid") || status.equalsIgnoreCase("Overpaid")) {
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.fees_green));
            setColors(R.color.fees_green, R.drawable.pr_calendar);
        } else {
            // setColors also sets tvStatus's text colour, so the colour passed to setColors is the
            // one that ends up showing.
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.fees_grey));
            setColors(R.color.fees_yellow, R.drawable.warning_calendarhdpi);
        }
        }
        }
        tvStatus.setText(status);
        tvAmount.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(feesPaymentSchedule.getAmount()));
        if (feesPaymentSchedule.getDate() != null) {
            // The date text is split on '-' and only the first two pieces are used, for example
            // "start - end" gives "start" and "end" after trimming; with fewer than two pieces the
            // date views are left as they are.
            String[] dates = feesPaymentSchedule.getDate().split("-");
            if (dates.length >= 2) {
                tvFromDate.setText(dates[0].trim());
                tvToDate.setText(dates[1].trim());
            }
        }

        if (!feesPaymentSchedule.getFine().equals("") && feesPaymentSchedule.getFine().equals("0")) {
        }
    }

    /**
     * Applies one colour to the amount and status text and one drawable to both calendar icons, so
     * each status shows a single matching look.
     */
    private void setColors(int color, int calendarIcon) {
        tvAmount.setTextColor(ContextCompat.getColor(this, color));
        tvStatus.setTextColor(ContextCompat.getColor(this, color));
        ivFromCal.setImageDrawable(ContextCompat.getDrawable(this, calendarIcon));
        ivToCal.setImageDrawable(ContextCompat.getDrawable(this, calendarIcon));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the full breakdown for the schedule and is the only place that fills the amount
     * fields, gateway settings, lists and pay button state. It shows the spinner until either
     * callback runs.
     */
    private void getPaymentScheduleDetails() {
        loading.setVisibility(View.VISIBLE);
        Call<PaymentScheduleDetailsResponse> call=null;
        // Term-wise schedules also send their term ids; every other view mode asks for the whole
        // schedule.
        if (feesPaymentSchedule.getApp_fee_view().equalsIgnoreCase("TERM_WISE")) {
            call = MyFunctions.getApi(this).getPaymentScheduleDetails(student_id, feesPaymentId, feesPaymentSchedule.getTerm_ids());
        } else  call = MyFunctions.getApi(this).getPaymentScheduleDetails(student_id,feesPaymentId);
            call.enqueue(new Callback<PaymentScheduleDetailsResponse>() {
                @Override
                public void onResponse(Call<PaymentScheduleDetailsResponse> call, retrofit2.Response<PaymentScheduleDetailsResponse> response) {
                    loading.setVisibility(View.GONE);
                    PaymentScheduleDetailsResponse parametersEntity = null;
                    Log.d("onResponse", new Gson().toJson(response.body()));
                    // A null body, an unsuccessful flag or null parameters all leave the screen as
                    // it was with no message, because only the spinner is hidden.
                    if (response.body() != null) {
                        parametersEntity = response.body();
                        if (parametersEntity.getSuccess()) {
                         if(parametersEntity.getParameters()!=null) {
                             parameters.clear();
                             // The running totals are reset before they are summed again, so
                             // repeated loads (for example after a PayU success) do not double
                             // count.
                             totalAmount = 0;
                             totalPayment = 0f;
                             parameters.add(parametersEntity.getParameters());

                             paymentStatus = parametersEntity.getParameters().getStatus();
                             setSatus(paymentStatus);
                             finePayable="" + parametersEntity.getParameters().getFine();
                             fineTv.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(parametersEntity.getParameters().getFine().intValue()));

                             txt_total_insta_charge.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(parametersEntity.getParameters().getTotal_insta_charge()));
                             lessTv.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(parametersEntity.getParameters().getRem_conc_amnt()));
                             waiverTv.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(parametersEntity.getParameters().getTotal_insta_waiver_amount()));
                             finalPayTv.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(parametersEntity.getParameters().getFinal_payable()));

                             // When concessions are listed, the concession text is overwritten
                             // with their summed integer parts, for example 200.0 and 150.75 give
                             // 200 + 150 = 350; this text has no number formatting, unlike the
                             // value set just above it.
                             if (parametersEntity.getParameters().getConcessions() != null && parametersEntity.getParameters().getConcessions().size() > 0) {
                                 int conc_amount = 0;
                                 for (PaymentScheduleDetailsResponse.Concession cons : parametersEntity.getParameters().getConcessions()) {
                                     conc_amount = conc_amount + cons.getAmount().intValue();
                                 }
                                     lessTv.setText(getResources().getString(R.string.Rs) + conc_amount);
                             }
                             try {
                                 // A null payu_env makes length() throw; the catch only prints it,
                                 // so env keeps its previous value.
                                 if (parametersEntity.getParameters().getPayu_env().length() == 0) {
                                     env = 0;
                                     Log.d("onCreate", "" + env);
                                 } else if (parametersEntity.getParameters().getPayu_env().equals("LIVE")) {
                                     env = 0;
                                 } else
                                     env = 2;
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }
                             try {
                                 if (parametersEntity.getParameters().getPayu_mid() != null && !parametersEntity.getParameters().getPayu_mid().equals("")) {
                                     merchantKey = parametersEntity.getParameters().getPayu_mid();
                                     Log.d("onResponse", parametersEntity.getParameters().getPayu_mid());
                                 } else {
                                     merchantKey = "YOUR_RAZORPAY_KEY_ID";
                                     Log.d("onResponse", "" + merchantKey + "onResponse");
                                 }
                             } catch (Exception e) {
                                 merchantKey = "YOUR_RAZORPAY_KEY_ID";
                                 Log.d("onResponse", parametersEntity.getParameters().getPayu_mid());
                                 e.printStackTrace();
                             }

                             // A paid or overpaid schedule never shows the pay button; otherwise
                             // it shows only for login type "4", the default stored in onCreate.
                             if (paymentStatus.equalsIgnoreCase("Paid") || paymentStatus.equalsIgnoreCase("Overpaid")) {
                                 tvPay.setVisibility(View.GONE);
                             } else {
                                 if (merchantKey != null && loginType.equals("4")) {
                                     tvPay.setVisibility(View.VISIBLE);
                                 } else tvPay.setVisibility(View.GONE);


                             }
                             // Components are summed by their integer parts, for example 1000.6
                             // and 500.4 give 1000 + 500 = 1500; payments are summed as floats
                             // just below.
                             for (int i = 0; i < parametersEntity.getParameters().getComponents().size(); i++) {
                                 totalAmount = totalAmount + parametersEntity.getParameters().getComponents().get(i).getAmount().intValue();
                             }
                             for (int i = 0; i < parametersEntity.getParameters().getPayment().size(); i++) {
                                 totalPayment = totalPayment + parametersEntity.getParameters().getPayment().get(i).getAmount();
                             }
                             Log.d("totPayment", "" + totalPayment);
                             Log.d("totPayDue", "" + 0);
                             // Converts the remaining amount to paise, the unit Razorpay's amount
                             // option uses, for example "1500.50" gives 150050.0; a non-numeric
                             // value throws here and stops the rest of this handler.
                             FeesAmount = Double.parseDouble(parametersEntity.getParameters().getRem_amnt_to_pay()) * 100;
                             payableAmount = Float.parseFloat(parametersEntity.getParameters().getRem_amnt_to_pay());

                             // Left at its previous value (0 at start) when the server sends no
                             // without-fine amount.
                             if(parametersEntity.getParameters().getRem_amnt_to_pay_without_fine()!=null)
                             {
                                 rem_amnt_to_pay_without_fine=Float.parseFloat(parametersEntity.getParameters().getRem_amnt_to_pay_without_fine());
                             }
                             totalConcession = Float.parseFloat(parametersEntity.getParameters().getRem_conc_amnt());
                             pendingAmountTv.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(parametersEntity.getParameters().getRem_amnt_to_pay()));
                             componentsTotalTv.setText(getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(totalAmount));
                             // Each successful load builds fresh adapters from the response's
                             // lists, replacing any shown before.
                             List<PaymentScheduleDetailsResponse.Component> feesDetails = response.body().getParameters().getComponents();
                             FeesDetailAdapter feesDetailAdapter = new FeesDetailAdapter(FeesDetailsActivity.this, feesDetails);
                             feesDetailRV.setAdapter(feesDetailAdapter);
                             List<PaymentScheduleDetailsResponse.Payment> feesPayments = response.body().getParameters().getPayment();
                             FeesPaymentAdapter feesPaymentAdapter = new FeesPaymentAdapter(FeesDetailsActivity.this, feesPayments);
                             paymentRV.setAdapter(feesPaymentAdapter);
                         }
                        }
                    }
                }
                @Override
                public void onFailure(Call<PaymentScheduleDetailsResponse> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    t.printStackTrace();
                    Log.d("onFailure", "" + t.getMessage());
                    MyFunctions.toastShort(FeesDetailsActivity.this, t.getMessage());
                }
            });
    }

    @Override
    public void onClick(View view) {
        // Only the pay button is routed here; any other view id is ignored.
        switch (view.getId()) {
            case R.id.tv_pay:
                getDetailsForTransaction();
                break;
        }
    }

    /**
     * Asks the server to open a transaction for the unpaid terms, using the amounts stored by the
     * details load, then starts Razorpay Checkout with the returned payer data. A blocking
     * progress dialog stays up until either callback runs.
     */
    private void getDetailsForTransaction() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Preparing your payment...");
        dialog.show();
          // The auth token is an MD5 of a fixed prefix followed by student id, schedule id and
          // unpaid term ids, for example student "12", schedule 7 and terms "3,4" hash the prefix
          // followed by "1273,4"; float amounts go as text such as 1200.0f becoming "1200.0".
          Call<InitializePaymentResponse> call = MyFunctions.getApi(this).initializeTransaction(student_id, feesPaymentId + "", feesPaymentSchedule.getUnpaid_term_ids(), rem_amnt_to_pay_without_fine + "", totalConcession + "", finePayable, feesInfo, "1"
                    , MyFunctions.getUniqueID(this), MyFunctions.md5("YOUR_AUTH_SALT" + student_id + feesPaymentId + feesPaymentSchedule.getUnpaid_term_ids()));

        call.enqueue(new Callback<InitializePaymentResponse>() {
            @Override
            public void onResponse(Call<InitializePaymentResponse> call, retrofit2.Response<InitializePaymentResponse> response) {
                dialog.dismiss();
                InitializePaymentResponse parametersEntity = response.body();
                // A null body closes the dialog with no message; a failure flag shows the server's
                // message as a toast.
                if (parametersEntity != null) {
                    Log.d("onResponse", parametersEntity.getMessage());
                    if (parametersEntity.isSuccess()) {
                        InitializePaymentResponse.ParametersEntity parameters = parametersEntity.getParameters();
                        // Kept in a field because RazorpayPaymentCapture sends it with the
                        // gateway's payment id after checkout reports success.
                        transactionId = parameters.getTransactionId();
                        Log.d("on", new Gson().toJson(response.body()));
                        Log.d("ggg", new Gson().toJson(response.body()));
                        Log.d("txt_Id", transactionId);
                        RazorpayPayment(parameters);
                    } else {
                        Log.d("ggg", parametersEntity.getMessage());
                        MyFunctions.toastShort(FeesDetailsActivity.this, parametersEntity.getMessage());
                    }
                }
            }
            public void onFailure(Call<InitializePaymentResponse> call, Throwable t) {
                dialog.dismiss();
                Log.d("ggg", "" + t.getMessage());
                MyFunctions.toastShort(FeesDetailsActivity.this, t.getMessage());
            }
        });
    }
    Checkout checkout;
    /**
     * Opens Razorpay Checkout with the father's name, the INR currency, the paise amount from the
     * last details load and prefilled email and phone. The result comes back through
     * onPaymentSuccess or onPaymentError; any exception while building the options or opening
     * checkout is only logged.
     */
    public void RazorpayPayment(InitializePaymentResponse.ParametersEntity param){
        checkout = new Checkout();
        checkout.setImage(R.drawable.icon);

        try {

            JSONObject options = new JSONObject();
            options.put("name", param.getFather_name());
            options.put("currency", "INR");
            options.put("amount", FeesAmount);
            Log.d("dfdfdfdfdfd",""+FeesAmount);
            JSONObject preFill = new JSONObject();
            preFill.put("email", param.getFatherMailId());
            preFill.put("contact", param.getFatherMobilePhone());
            options.put("prefill", preFill);
            checkout.open(FeesDetailsActivity.this, options);
            Log.d("RazorPayGateway", "exception");


        } catch (Exception e) {
            Log.d("exceotion",""+e);
            Log.d("RazorPayGateway", "exception");

        }
    }
    String transactionId;
    /**
     * Builds the PayU payment params and config from the transaction data and the fields set by
     * the details load, then starts the hash fetch. The params are kept in fields because
     * launchSdkUI sends them to the PayU screen after the hashes arrive.
     */
    private void navigateToPayment(InitializePaymentResponse.ParametersEntity parameters) {
        intent = new Intent(this, PayUBaseActivity.class);
        mPaymentParams = new PaymentParams();
        mPaymentParams.setKey(merchantKey);
        mPaymentParams.setAmount("" + payableAmount);
        // The product info carries the fee label plus admission number, date of birth and father's
        // name; it also goes into the auth token built in generateHashFromServer.
        mPaymentParams.setProductInfo(feesInfo + " - Admission No " + parameters.getAdmission_number() + " - Student DOB " + parameters.getDate_of_birth() + " - Father Name " + parameters.getFather_name());
        mPaymentParams.setFirstName(parameters.getFirstName() + " (" + parameters.getStandard_description() + " - " + parameters.getSection_description() + ")");
        mPaymentParams.setEmail(parameters.getFatherMailId());
        mPaymentParams.setTxnId(parameters.getTransactionId());
        // Success and failure both point to the same server script under the base URL.
        mPaymentParams.setSurl(getString(R.string.base_url) + "payu_suc_fail_res.php");
        mPaymentParams.setFurl(getString(R.string.base_url) + "payu_suc_fail_res.php");
        mPaymentParams.setUdf1("");
        mPaymentParams.setUdf2("");
        mPaymentParams.setUdf3("");
        mPaymentParams.setUdf4("");
        mPaymentParams.setUdf5("");
        mPaymentParams.setPhone(parameters.getFatherMobilePhone());

        payuConfig = new PayuConfig();
        String payu = "" + env;
        Log.d("navigateToPayment", payu);
        // 0 = production, 2 = staging
        payuConfig.setEnvironment(payu.equals("0") ? 0 : 2);
        Log.d("on", new Gson().toJson(mPaymentParams));
        Log.d("on", payu);
        generateHashFromServer(mPaymentParams);
    }

    /**
     * Encodes the PayU params as a form body and sends it to the server's hash script on a
     * background task. The auth_token field is an MD5 of a fixed prefix plus transaction id,
     * amount and product info, so those three must hold the values that will be paid with.
     */
    public void generateHashFromServer(PaymentParams paymentParams) {
        StringBuffer postParamsBuffer = new StringBuffer();
        postParamsBuffer.append(concatParams("key", paymentParams.getKey()));
        postParamsBuffer.append(concatParams("amount", paymentParams.getAmount()));
        postParamsBuffer.append(concatParams("txnid", paymentParams.getTxnId()));
        // Null email, first name and udf fields are sent as empty strings so the form never
        // carries a missing value.
        postParamsBuffer.append(concatParams("email", null == paymentParams.getEmail() ? "" : paymentParams.getEmail()));
        postParamsBuffer.append(concatParams("productinfo", paymentParams.getProductInfo()));
        postParamsBuffer.append(concatParams("firstname", null == paymentParams.getFirstName() ? "" : paymentParams.getFirstName()));
        postParamsBuffer.append(concatParams("udf1", paymentParams.getUdf1() == null ? "" : paymentParams.getUdf1()));
        postParamsBuffer.append(concatParams("udf2", paymentParams.getUdf2() == null ? "" : paymentParams.getUdf2()));
        postParamsBuffer.append(concatParams("udf3", paymentParams.getUdf3() == null ? "" : paymentParams.getUdf3()));
        postParamsBuffer.append(concatParams("udf4", paymentParams.getUdf4() == null ? "" : paymentParams.getUdf4()));
        postParamsBuffer.append(concatParams("udf5", paymentParams.getUdf5() == null ? "" : paymentParams.getUdf5()));
        postParamsBuffer.append(concatParams("auth_token", MyFunctions.md5("YOUR_AUTH_SALT" + paymentParams.getTxnId() + paymentParams.getAmount() + paymentParams.getProductInfo())));

        // for offer_key
        if (null != paymentParams.getOfferKey())
            postParamsBuffer.append(concatParams("offer_key", paymentParams.getOfferKey()));

        // Each concatParams call ends with '&', so the last one is stripped, for example
        // "key=a&amount=1.0&" becomes "key=a&amount=1.0".
        String postParams;
        // drop the trailing '&'
        if (postParamsBuffer.charAt(postParamsBuffer.length() - 1) == '&')
            postParams = postParamsBuffer.substring(0, postParamsBuffer.length() - 1).toString();
        else
            postParams = postParamsBuffer.toString();

        Log.d("postparamBuffer", "generateHashFromServer: param->" + postParamsBuffer);
        Log.d("postparamBuffer", "generateHashFromServer: param->" + postParams);
        Log.d("on", postParams);

        GetHashesFromServerTask getHashesFromServerTask = new GetHashesFromServerTask();
        getHashesFromServerTask.execute(postParams);
    }

    /**
     * Builds one form pair with the value URL-encoded, for example ("email", "a b") gives
     * "email=a%20b&".
     */
    protected String concatParams(String key, String value) {
        return key + "=" + Uri.encode(value) + "&";
    }

    /**
     * Posts the form body to the hash script and turns the JSON answer into a PayuHashes object.
     * It returns null when the server reports failure or anything throws, and onPostExecute uses
     * that null to show an error instead of launching PayU.
     */
    class GetHashesFromServerTask extends AsyncTask<String, String, PayuHashes> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(FeesDetailsActivity.this);
            dialog.setMessage("Processing your request...");
            dialog.show();
        }

        @Override
        protected PayuHashes doInBackground(String... postParams) {
            // Runs off the main thread as AsyncTask's doInBackground; the progress dialog shown in
            // onPreExecute is dismissed in onPostExecute.
            PayuHashes payuHashes = new PayuHashes();
            try {
                MyFunctions.sop(getString(R.string.base_url) + "payu_hash_generation.php");
                URL url = new URL(getString(R.string.base_url) + "payu_hash_generation.php");

                String postParam = postParams[0];
                MyFunctions.sop(postParam);

                Log.d("postParams", "" + postParam);

                // The body is sent as UTF-8 and its byte count, not its character count, is used
                // for Content-Length.
                byte[] postParamsByte = postParam.getBytes("UTF-8");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
                conn.setDoOutput(true);
                conn.getOutputStream().write(postParamsByte);

                InputStream responseInputStream = conn.getInputStream();
                StringBuilder responseStringBuffer = new StringBuilder();
                byte[] byteContainer = new byte[1024];
                // Reads the reply 1024 bytes at a time until read returns -1, appending each chunk
                // as text.
                for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                    responseStringBuffer.append(new String(byteContainer, 0, i));
                }

                JSONObject response = new JSONObject(responseStringBuffer.toString());
                MyFunctions.sop(response.toString());
                if (response.getBoolean("success")) {
                    JSONObject res = response.getJSONObject("parameters");
                    Log.d("JSON", "doInBackground: res->" + res.toString());
                    Iterator<String> keys = res.keys();
                    // Only the listed hash keys are copied; unknown keys in "parameters" are
                    // skipped by the default branch.
                    while (keys.hasNext()) {
                        String key = keys.next();
                        switch (key) {
                            case "payment_hash":
                                MyFunctions.sop("Your Hash: " + res.getString(key));
                                payuHashes.setPaymentHash(res.getString(key));
                                break;
                            case "get_merchant_ibibo_codes_hash":
                                payuHashes.setMerchantIbiboCodesHash(res.getString(key));
                                break;
                            case "vas_for_mobile_sdk_hash":
                                payuHashes.setVasForMobileSdkHash(res.getString(key));
                                break;
                            case "payment_related_details_for_mobile_sdk_hash":
                                payuHashes.setPaymentRelatedDetailsForMobileSdkHash(res.getString(key));
                                break;
                            case "delete_user_card_hash":
                                payuHashes.setDeleteCardHash(res.getString(key));
                                break;
                            case "get_user_cards_hash":
                                payuHashes.setStoredCardsHash(res.getString(key));
                                break;
                            case "edit_user_card_hash":
                                payuHashes.setEditCardHash(res.getString(key));
                                break;
                            case "save_user_card_hash":
                                payuHashes.setSaveCardHash(res.getString(key));
                                break;
                            case "check_offer_status_hash":
                                payuHashes.setCheckOfferStatusHash(res.getString(key));
                                break;
                            case "check_isDomestic_hash":
                                payuHashes.setCheckIsDomesticHash(res.getString(key));
                                break;
                            default:
                                break;
                        }
                    }
                    return payuHashes;
                } else {
                    Log.d("else-part", "doInBackground: data-error->" + response.toString());
                    Log.d("ggg", response.getString("message"));
                    MyFunctions.toastShort(FeesDetailsActivity.this, response.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Error", "doInBackground: excep:" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(PayuHashes payuHashes) {
            super.onPostExecute(payuHashes);
            dialog.dismiss();
            Log.d("onPostExecute", new Gson().toJson(payuHashes));
            if (payuHashes != null)
                launchSdkUI(payuHashes);
            else MyFunctions.toastShort(FeesDetailsActivity.this, "Couldn't prepare the payment");
        }
    }


    /**
     * Starts the PayU screen with the config, params and hashes. It depends on navigateToPayment
     * having set mPaymentParams and payuConfig first, and the result returns to onActivityResult
     * under request code 100.
     */
    public void launchSdkUI(PayuHashes payuHashes) {
        Log.d("pay-param", "launchSdkUI: param->" + mPaymentParams.getAmount() + "\n values->" + mPaymentParams);
        Log.d("launchSdkUI", new Gson().toJson(mPaymentParams));
        Intent intent = new Intent(this, PayUBaseActivity.class);
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes", payuHashes);
        Log.d("dddd", "" + payuConfig);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (data != null) {
                String payu_response = data.getStringExtra("payu_response");
                MyFunctions.sop(payu_response);
                try {
                    // A missing or malformed reply, or one without status, id or amount, throws
                    // JSONException, which is only printed, so no dialog is shown.
                    JSONObject response = new JSONObject(payu_response);
                    String status = response.getString("status");
                    String txnid = response.getString("id");
                    String response_amount = response.getString("amount");
                    String cnfmMsg = "";
                    if (status.equals("success")) {
                        cnfmMsg = "Transaction Successful for Rs" + response_amount + ". Your reference number is " + txnid;
                        // On success the details layout is emptied, the pay button hidden and the
                        // details reloaded, so the totals reflect the new payment; this only
                        // happens when online.
                        if (MyFunctions.isNetworkAvailable(this)) {
                            if (detailsLayout.getChildCount() > 0)
                                detailsLayout.removeAllViews();
                            tvPay.setVisibility(View.GONE);
                            getPaymentScheduleDetails();
                        }
                    } else if (response.has("Error_Message"))
                        cnfmMsg = response.getString("Error_Message");
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setMessage(cnfmMsg)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                Toast.makeText(this, "Couldn't receive data", Toast.LENGTH_LONG).show();
        } else if (requestCode == MPSDK_REQUEST_CODE) {
                if (data != null) {
                    String result = data.getStringExtra("status");
                    String[] key_array = data.getStringArrayExtra("responseKeyArray");

                    String[] value_array = data.getStringArrayExtra("responseValueArray");
                    // Key and value arrays are read as parallel lists by index; they are printed
                    // only when both are present.
                    if (key_array != null && value_array != null) {
                        for (int i = 0; i < key_array.length; i++) {
                            System.out.println("  " + i + " resKey : " + key_array[i] + " resValue : " + value_array[i]);
                        }
                    }
                    Log.d("onActivityResult", result);
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Log.d("onPaymentSuccess",razorpayPaymentID);
        RazorpayPaymentCapture(razorpayPaymentID);
    }

    @Override
    public void onPaymentError(int code, String response) {

    }

    /**
     * Repaints the status label from the status given by the details response, using the same
     * matching order and colours as setDataInUI; the text is set even when the label is hidden.
     */
    public  void setSatus(String paymentStatus) {
        if (hide_fee_status) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);

            if (paymentStatus != null && !paymentStatus.equals("")) {

            if (paymentStatus.equalsIgnoreCase("Overdue") || paymentStatus.equalsIgnoreCase("Unpaid"))
                setColors(R.color.fees_red, R.drawable.danger_calendarhdpi);
            else if (paymentStatus.contains("duedate")) {
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.fees_blue));
                setColors(R.color.fees_blue, R.drawable.info_calendar_blue);
            } else if (paymentStatus.equalsIgnoreCase("paid") || paymentStatus.equalsIgnoreCase("Overpaid")) {
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.fees_green));
                setColors(R.color.fees_green, R.drawable.pr_calendar);
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.fees_grey));
                setColors(R.color.fees_yellow, R.drawable.warning_calendarhdpi);
            }
            }
        }
        tvStatus.setText(paymentStatus);

    }
    MpsdkManager mpsdkManager;
    /**
     * Request code under which onActivityResult handles the MPSDK result.
     */
    public static int MPSDK_REQUEST_CODE = 17;

    /**
     * Hands the transaction data to the MPSDK manager built in onCreate.
     */
    public void startMpsdkPayment(InitializePaymentResponse.ParametersEntity parameters) {
        mpsdkManager.payment(parameters);
    }
    /**
     * Reports a successful Razorpay payment to the server with the student id, the stored
     * transaction id and the gateway payment id. A success reply shows the server's message and
     * closes the screen, a failure reply shows it and stays, and a network error shows a fixed
     * message.
     */
    public void RazorpayPaymentCapture(String razorpayPaymentID) {
        loading.setVisibility(View.VISIBLE);
        // The token is an MD5 of a fixed prefix followed by student id, transaction id and
        // Razorpay payment id, so the server gets all three values in both the fields and the
        // hash.
        String auth_token=MyFunctions.md5("YOUR_AUTH_SALT" + student_id + transactionId + razorpayPaymentID);
        Map<String, String> postParam = new HashMap<>();
        postParam.put("student_id", student_id);
        postParam.put("transaction_id", transactionId);
        postParam.put("rzp_transaction_id", razorpayPaymentID);
        postParam.put("auth_token", auth_token);

        CustomJsonObjRequest jsonObjRequest = new CustomJsonObjRequest(Request.Method.POST, getResources().getString(R.string.base_url) + "rzp_complete_payment.php", postParam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject res) {
                        loading.setVisibility(View.GONE);
                        try {
                            boolean status = res.getBoolean("success");
                            String message=res.getString("message");
                            Log.d("messageApply",message);
                            if (status) {
                                Toast.makeText(FeesDetailsActivity.this,message,Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            else  Toast.makeText(FeesDetailsActivity.this,message,Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyFunctions.toastShort(FeesDetailsActivity.this, "Bad Response");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        MyFunctions.toastShort(FeesDetailsActivity.this, "Your payment could not be recorded, please contact the school");
                    }
                });
        jsonObjRequest.setShouldCache(false);
        // Timeout is 5000 * 100 = 500000 ms (500 seconds) with 0 retries, so the request is sent
        // once and waits a long time rather than risking a second record of the payment.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000 * 100, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().getRequestQueue().add(jsonObjRequest);
    }

}
