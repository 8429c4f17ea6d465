/*
 * Shows a scrolling dashboard in which position 0 is a header and every later position is a flip
 * card for one entry of listOfFeatures. The header holds the user's photo, name, role or class
 * line, the date and a banner slider. getItemViewType picks header or card, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder maps position p to feature p - 1. Both
 * holders read shared adapter state: logintypes from shared preferences, the dashboard counts
 * (which may be null, hence the many try blocks) and current_date. Notification counts and
 * once-a-day flip flags live in shared preferences, so tapping one card changes what later binds
 * show.
 */
package com.normenia.student.students_new.students_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.normenia.OnlineClassVideos.OnlineAdminWiseSelectionActivity;
import com.normenia.OnlineClassVideos.OnlineClassActivity;
import com.normenia.SubjectiveTestScreens.OnlineNewSubjectiveScreens;
import com.normenia.api.response.ModulesResponse;
import com.normenia.data.BannerImagesResponse;
import com.normenia.data.FeaturesData;
import com.normenia.data.GetDashboardResponse;
import com.normenia.global.ChildAnimationExample;
import com.normenia.global.CircleTransformPicasso;
import com.normenia.global.GlideCircleTransform;
import com.normenia.global.MyFunctions;
import com.normenia.management.managment_new.ManagementProfileActivity;
import com.normenia.staff.staff_new.HomeworkCreateActivity;
import com.normenia.staff.staff_new.StaffHomeFrag;
import com.normenia.staff.staff_new.StaffProfileActivity;
import com.normenia.student.students_new.SmartProfileActivity;
import com.normenia.student.students_new.fragments.StudentHomeFrag;
import com.davinder.bdpssamanafs.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    /**
     * TYPE_ONLINE_CLASS has the same value as TYPE_ITEM, so a view type of 1 is built as a card.
     */
    private static final int TYPE_ONLINE_CLASS = 1;
    private static final int TYPE_ITEM = 1;
    Activity context;
    List<FeaturesData> listOfFeatures;
    BannerImagesResponse.Parameter bannerBeam;
    /**
     * Day stamp in yyyyMMdd form, taken once when the adapter is built. The daily flip keys append
     * it to the module name, so they keep the day on which this adapter was created.
     */
    String current_date;
    /**
     * Filled by the header bind from the stored banner JSON. It keeps the list from an earlier
     * bind when a later parse fails at the JSONArray constructor.
     */
    List<BannerImagesResponse.Parameter> sliderImages;
    /**
     * Dashboard counts and labels. When this is null, the getter calls below throw and are caught
     * inside their try blocks, leaving the affected text as it was.
     */
    GetDashboardResponse.Parameter dashboard;
    /**
     * Login type string read from shared preferences. It picks the header's role line, the click
     * targets and the Fees Details layout.
     */
    String logintypes;
    /**
     * onlineClassName receives the hiddenOnlineClass list. Whether it is null or empty decides the
     * header card's visibility.
     */
    List<ModulesResponse.ParametersEntity> hiddenModules, onlineClassName;


    public StudDashboardAdapter(Activity context, List<FeaturesData> listOfFeatures,
                                List<BannerImagesResponse.Parameter> bannerList, GetDashboardResponse.Parameter dashboard,
                                List<ModulesResponse.ParametersEntity> hiddenModules, List<ModulesResponse.ParametersEntity> hiddenOnlineClass) {
        this.context = context;
        this.listOfFeatures = listOfFeatures;
        this.dashboard = dashboard;
        this.hiddenModules = hiddenModules;
        this.onlineClassName = hiddenOnlineClass;
        // The default "4" applies when no login type is stored. That is the type that opens the
        // online class and subjective test screens directly.
        logintypes = MyFunctions.getSharedPrefs(context, "loginType", "4");
        // Formatted with the device locale; the result is used only as a key suffix, never shown.
        current_date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());

    }

    /**
     * Builds the header from stud_home_header for type 0 and a card from stud_home_item for type
     * 1. Any other type throws, but getItemViewType returns only these two. The header gets the
     * adapter's Activity at creation, while cards receive it on each bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false so the RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stud_home_header, parent, false);
            return new VHHeader(context, v);

        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stud_home_item, parent, false);
            return new VHItem(v);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Only position 0 is the header, whatever the size of listOfFeatures.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cards are offset by one because of the header. With three features the list has four
        // rows, and row 3 shows listOfFeatures.get(2).
        if (holder instanceof VHHeader) {
            //cast holder to VHHeader and set data for header.
            ((VHHeader) holder).bind();
        } else if (holder instanceof VHItem) {
            //cast holder to VHItem and set data
            ((VHItem) holder).bind(context, listOfFeatures.get(position - 1));

        }
    }

    @Override
    public int getItemCount() {
        // An empty feature list still gives one row: the header alone.
        return listOfFeatures.size() + 1; //1 for Header
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Top row of the list. Its bind fills the profile details, date and slider, and also writes
     * the adapter fields logintypes, sliderImages and bannerBeam.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.mDemoSlider)
        SliderLayout mDemoSlider;
        @BindView(R.id.ivStuImage)
        ImageView ivStuImage;
        @BindView(R.id.tvCurrentDate)
        TextView tvCurrentDate;
        @BindView(R.id.ivRefreshImage)
        ImageView ivRefreshImage;
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;
        @BindView(R.id.tvStudentClass)
        TextView tvStudentClass;
        @BindView(R.id.llStudentLayout)
        LinearLayout llStudentLayout;
        @BindView(R.id.flipView)
        EasyFlipView flipView;
        @BindView(R.id.llBackFlip)
        LinearLayout llBackFlip;
        @BindView(R.id.llFrontFlip)
        LinearLayout llFrontFlip;
        @BindView(R.id.home_back)
        RelativeLayout homeBack;
        @BindView(R.id.llBackCountLayout)
        LinearLayout llBackCountLayout;
        @BindView(R.id.tvCenter1)
        TextView tvCenter1;
        @BindView(R.id.llMainCard)
        LinearLayout llMainCard;
        @BindView(R.id.tvCenter2)
        TextView tvCenter2;
        @BindView(R.id.tvCenter3)
        TextView tvCenter3;
        @BindView(R.id.tvTopLeft1)
        TextView tvTopLeft1;
        @BindView(R.id.tvTopLeft2)
        TextView tvTopLeft2;
        /**
         * file_maps is a field, refilled on each bind. Titles are used as keys, so two banners
         * with the same title collapse into one slide.
         */
        HashMap<String, String> file_maps = new HashMap<>();


        Context context;

        /**
         * Calendar and formatter are made once per holder, so the date shown is taken when the
         * holder was built, not on each bind.
         */
        Calendar c;
        SimpleDateFormat df;

        public VHHeader(Context context, View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
            c = Calendar.getInstance();
            // Month names are always English, whatever the device locale: a two-digit day, a short
            // month and a four-digit year.
            df = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        }

        /**
         * Rebuilds the whole header on each call, in this order: card visibility and click target,
         * role line, profile click, date, name, photo, then the slider from stored JSON. It reads
         * shared preferences afresh, so a bind after the stored login data changes shows the new
         * values.
         */
        public void bind() {
            // The result is written to the adapter-level logintypes field, which item click
            // handlers and the Fees Details card also read; the constructor sets it first, so
            // items bound before the header read it too.
            logintypes = MyFunctions.getSharedPrefs(context, "loginType", "4");


            // A non-null online-class list decides on its own: an empty list shows the card and
            // any entries hide it. Only when the list is null do login types 14, 11, 9, 6, 16, 21
            // and 12 hide it.
            if (onlineClassName != null) {
                if (onlineClassName.isEmpty()) {
                    llMainCard.setVisibility(View.VISIBLE);
                } else {
                    llMainCard.setVisibility(View.GONE);
                }
            } else {

                if (logintypes.equals("14") || logintypes.equals("11") || logintypes.equals("9") || logintypes.equals("6") ||
                        logintypes.equals("16") || logintypes.equals("21") || logintypes.equals("12")) {
                    llMainCard.setVisibility(View.GONE);

                } else {

                    llMainCard.setVisibility(View.VISIBLE);
                }
            }


            // Made visible on every bind, even when no slides end up loaded.
            mDemoSlider.setVisibility(View.VISIBLE);


            //Home back color
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#ff3d00"),
                            Color.parseColor("#ff9800")});
            homeBack.setBackground(gradient);

            // The listener reads logintypes when tapped, not when bound. Type 4 opens
            // OnlineClassActivity, types 1, 2 and 19 open the admin selection with type
            // online_class, and all others open HomeworkCreateActivity with online_staff.
            llMainCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (logintypes.equals("4")) {
                        context.startActivity(new Intent(context, OnlineClassActivity.class));
                    } else if (logintypes.equals("1") || logintypes.equals("2") || logintypes.equals("19")) {
                        context.startActivity(new Intent(context, OnlineAdminWiseSelectionActivity.class).putExtra("type", "online_class"));
                    } else {
                        context.startActivity(new Intent(context, HomeworkCreateActivity.class).putExtra("type", "online_staff"));
                    }

                }
            });

            MyFunctions.sop("Class from Adapt :" + MyFunctions.getSharedPrefs(context, "stud_std", ""));
            logintypes = MyFunctions.getSharedPrefs(context, "loginType", "4");
            // Sets the line under the name. Types 1 and 2 get the school name resource, 3 gets the
            // incharge class, several other types get a fixed label, and any remaining type gets
            // class and section.
            if (logintypes.equals("1") || logintypes.equals("2")) {
                tvStudentClass.setText(context.getResources().getString(R.string.school_name));

            } else if (logintypes.equals("3")) {
                try {
                    // When dashboard is null the call throws and is caught, so the line keeps its
                    // previous text.
                    tvStudentClass.setText("Incharge (" + dashboard.getIncharge_class() + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The refresh icon is hidden here; its listener reloads slider images through the
                // staff home fragment.
                ivRefreshImage.setVisibility(View.GONE);
                ivRefreshImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaffHomeFrag.getInstance().getSliderImages();
                    }
                });

            } else if (logintypes.equals("7")) {
                tvStudentClass.setText("Transport");
            } else if (logintypes.equals("14")) {
                tvStudentClass.setText("Conductor");

            } else if (logintypes.equals("11")) {
                tvStudentClass.setText("Gatekeeper/Reception");

            } else if (logintypes.equals("6")) {
                tvStudentClass.setText("Library");

            } else if (logintypes.equals("19")) {
                tvStudentClass.setText("Date Entry Operator (LEAD)");

            } else if (logintypes.equals("13")) {
                tvStudentClass.setText("Receptionist");

            } else if (logintypes.equals("16")) {
                tvStudentClass.setText("House/Keeping");

            } else if (logintypes.equals("12")) {
                tvStudentClass.setText("Liberarian");

            } else if (logintypes.equals("21")) {
                tvStudentClass.setText("Security Staff");

            } else if (logintypes.equals("9")) {
                tvStudentClass.setText("Others");

            } else {

                try {
                    // Falls back on the stored stud_std and stud_sec values when the dashboard
                    // call throws, for example when dashboard is null.
                    tvStudentClass.setText(dashboard.getStd_name() + " - " + dashboard.getSec_name());
                } catch (Exception e) {
                    e.printStackTrace();
                    tvStudentClass.setText(MyFunctions.getSharedPrefs(context, "stud_std", "") + " - " + MyFunctions.getSharedPrefs(context, "stud_sec", ""));
                }

                ivRefreshImage.setVisibility(View.GONE);
                ivRefreshImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same hidden refresh icon, here reloading through the student home
                        // fragment.
                        StudentHomeFrag.getInstance().getSliderImages();
                    }
                });
            }


            // Chooses the profile screen by login type at tap time. Type 3 opens the staff
            // profile; types 1, 2, 6, 7 and 19 open the management profile; any other type opens
            // the student profile with a dashboard extra.
            llStudentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (logintypes.equals("3")) {
                        context.startActivity(new Intent(context, StaffProfileActivity.class));
                    } else if (logintypes.equals("1") || logintypes.equals("2") || logintypes.equals("6") || logintypes.equals("7")
                            || logintypes.equals("19")) {
                        context.startActivity(new Intent(context, ManagementProfileActivity.class));
                    } else {
                        context.startActivity(new Intent(context, SmartProfileActivity.class).putExtra("dashboard", "dashboard"));

                    }

                }
            });


            //Current Date
            tvCurrentDate.setText(df.format(c.getTime()));


            // The name falls back on "Student" when none is stored.
            String studentName = MyFunctions.getSharedPrefs(context, "name", "Student");
            tvStudentName.setText(studentName);
            //Student Image
            String stu_Image = MyFunctions.getSharedPrefs(context, "imagePath", "");

            // Login types 1, 2, 7 and 19 load the photo with Picasso and a circle transform; all
            // other types use Glide. An empty path skips loading, so ivStuImage keeps whatever it
            // showed before.
            if (logintypes.equals("3")) {
                if (stu_Image != null && !stu_Image.equals(""))
                    Glide.with(context).load(stu_Image).bitmapTransform(new GlideCircleTransform(context))
                            .placeholder(R.drawable.stud_male_default).into(ivStuImage);
            } else if (logintypes.equals("1") || logintypes.equals("2") || logintypes.equals("7") || logintypes.equals("19")) {
                if (stu_Image != null && !stu_Image.equals("")) {
                    Picasso.with(context).load(stu_Image)
                            .transform(new CircleTransformPicasso()).placeholder(R.drawable.stud_male_default).into(ivStuImage);
                }
            } else {
                if (stu_Image != null && !stu_Image.equals(""))
                    Glide.with(context).load(stu_Image).bitmapTransform(new GlideCircleTransform(context))
                            .placeholder(R.drawable.stud_male_default).into(ivStuImage);
            }
            Log.d("stu_image", MyFunctions.getSharedPrefs(context, "imagePath", ""));

            Log.d("bind", MyFunctions.getSharedPrefs(context, "slider_images", "slider_images"));


            Log.d("bind", MyFunctions.getSharedPrefs(context, "slider_images",
                    "slider_images"));

            // The fallback value "slider_images" is not a JSON array, so with nothing stored the
            // constructor throws. sliderImages is then not replaced, and the slider keeps its
            // earlier slides or shows none.
            try {
                JSONArray array = new JSONArray(MyFunctions.getSharedPrefs(context, "slider_images",
                        "slider_images"));
                // A fresh list on each bind. Each object needs banner_image and banner_title; if
                // either is missing, getString throws and the list holds only the banners before
                // the bad entry.
                sliderImages = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    bannerBeam = new BannerImagesResponse.Parameter();
                    bannerBeam.setBannerImage(json.getString("banner_image"));
                    bannerBeam.setBannerTitle(json.getString("banner_title"));
                    sliderImages.add(bannerBeam);
                }
                Log.d("bind", new Gson().toJson(sliderImages));


            } catch (JSONException e) {
                e.printStackTrace();
            }


            //Slider
            if (sliderImages != null) {
                try {
                    // Cleared so that titles from an earlier bind do not linger.
                    file_maps.clear();
                    for (int i = 0; i < sliderImages.size(); i++) {
                        Log.d("bind", sliderImages.get(i).getBannerTitle() + sliderImages.get(i).getBannerImage());
                        file_maps.put(sliderImages.get(i).getBannerTitle(), sliderImages.get(i).getBannerImage());
                    }

                    // Each bind replaces the slides of the one before.
                    if (mDemoSlider != null)
                        mDemoSlider.removeAllSliders();
                    // Slides follow HashMap key order, not the order of the stored array.
                    for (String name : file_maps.keySet()) {
                        TextSliderView textSliderView = new TextSliderView(context);
                        textSliderView
                                .description(name)
                                .image(file_maps.get(name))
                                .setScaleType(BaseSliderView.ScaleType.Fit);

                        if (mDemoSlider != null)
                            mDemoSlider.addSlider(textSliderView);
                    }

                    if (mDemoSlider != null) {
                        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                        // Each slide stays for 8000 ms before the slider moves on.
                        mDemoSlider.setDuration(8000);
                        mDemoSlider.setCustomAnimation(new ChildAnimationExample());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * One flip card per feature. The front shows the module image and name; the back shows counts
     * and labels set by setFlipLayoutData. Tapping either face flips the card, and tapping the
     * main card opens the module.
     */
    public class VHItem extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBackImage)
        ImageView ivBackImage;
        @BindView(R.id.ivModuleImage)
        ImageView ivModuleImage;
        @BindView(R.id.tvModuleName)
        TextView tvModuleName;
        @BindView(R.id.llMainCard)
        LinearLayout llMainCard;
        @BindView(R.id.flipView)
        EasyFlipView flipView;
        @BindView(R.id.llBackFlip)
        LinearLayout llBackFlip;
        @BindView(R.id.llFrontFlip)
        LinearLayout llFrontFlip;
        @BindView(R.id.home_back)
        RelativeLayout homeBack;
        @BindView(R.id.llBackCountLayout)
        LinearLayout llBackCountLayout;
        @BindView(R.id.tvCenter1)
        TextView tvCenter1;
        @BindView(R.id.tvCenter2)
        TextView tvCenter2;
        @BindView(R.id.tvCenter3)
        TextView tvCenter3;
        @BindView(R.id.tvTopLeft1)
        TextView tvTopLeft1;
        @BindView(R.id.tvTopLeft2)
        TextView tvTopLeft2;
        /**
         * Set on every bind; setFlipLayoutData uses it for its preference reads.
         */
        Activity context;
        public static final String mypreference = "mypref";
        public static final String feesmypreference = "feesactivitypreference";
        SharedPreferences sharedpreferences;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Order matters: images and colours are set first, then the listeners, then
         * setFlipLayoutData, which may flip the card and write per-day flags.
         */
        public void bind(Activity context, final FeaturesData featureData) {

            this.context = context;
            tvModuleName.setText(featureData.getName());
            // getFrontImage and getBack_image must be drawable resource ids. getBack_color and
            // both gradient values go through Color.parseColor, which throws on a malformed colour
            // string.
            ivModuleImage.setImageDrawable(ContextCompat.getDrawable(context, featureData.getFrontImage()));
            ivBackImage.setImageDrawable(ContextCompat.getDrawable(context, featureData.getBack_image()));
            homeBack.setBackgroundColor(Color.parseColor(featureData.getBack_color()));


            // A non-empty first gradient colour replaces the plain background with a left-to-right
            // gradient. The second colour must then be valid too.
            if (featureData.getGradient1() != null && featureData.getGradient1().length() > 0) {
                GradientDrawable gradient = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor(featureData.getGradient1()),
                                Color.parseColor(featureData.getGradient2())});
                homeBack.setBackground(gradient);
            }

            // A tap records CURRENT_MODULE, clears a positive notification count and opens the
            // module. A feature with no activity opens the Facebook page instead.
            llMainCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (featureData.getActivity() != null) {
                        // The count is read at tap time under the feature's label, not taken from
                        // the text shown on the card.
                        int count = MyFunctions.getSharedPrefs(context, featureData.getNotification_count_lable(), 0);

                        MyFunctions.setSharedPrefs(context, "CURRENT_MODULE", featureData.getName());

                        // Clears the count and flips the card at once, with no animation.
                        // setFlipLayoutData puts cards with a positive count on their back, so
                        // this returns the card to its front. For example, with a count of 3
                        // stored under the label, a tap stores 0 and sets tvCenter1 to 0.
                        if (count > 0) {
                            MyFunctions.setSharedPrefs(context, featureData.getNotification_count_lable(), 0);

                            tvCenter1.setText("0");
                            flipView.setFlipDuration(0);
                            flipView.flipTheView();
                        }
                        // A feature named subjective test ignores its own activity and routes by
                        // login type. Type 4 goes to the subjective screens, types 1, 2 and 19 go
                        // to admin selection with online_subjective, and others go to homework
                        // creation with online_staff_subjective.
                        if (featureData.getName().equals("subjective test")) {
                            if (logintypes.equals("4")) {
                                context.startActivity(new Intent(context, OnlineNewSubjectiveScreens.class));
                            } else if (logintypes.equals("1") || logintypes.equals("2") || logintypes.equals("19")) {
                                context.startActivity(new Intent(context, OnlineAdminWiseSelectionActivity.class).putExtra("type", "online_subjective"));

                            } else {

                                context.startActivity(new Intent(context, HomeworkCreateActivity.class).putExtra("type", "online_staff_subjective"));
                            }
                        } else {
                            // Opens the screen class that the feature carries.
                            context.startActivity(new Intent(context, featureData.getActivity()));

                        }
                    } else {
                        try {

                            MyFunctions.gotoFacebookURL(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            });

            // Both faces flip with a 200 ms animation, unlike the instant flips made while
            // binding.
            llFrontFlip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flipView.setFlipDuration(200);
                    flipView.flipTheView();
                }
            });

            llBackFlip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flipView.setFlipDuration(200);
                    flipView.flipTheView();
                }
            });


            setFlipLayoutData(featureData);
        }

        /**
         * First sets which face the card shows, from the notification count or the daily flag,
         * then fills the back labels by exact module name. Branches set only some of tvTopLeft1,
         * tvTopLeft2 and tvCenter1 to tvCenter3. On a recycled holder, any label a branch does not
         * touch keeps the text of the feature last bound there.
         */
        private void setFlipLayoutData(FeaturesData data) {

            String moduleName = data.getName();
            // The layout's size, as the holiday and calendar cards make it smaller.
            tvCenter1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // 111: notification-count card, 222: flips back once per day
            if (data.getFlip_type() == 111
                    && data.getNotification_count_lable() != null) {
                // Reads the count stored under the feature's label, and shows top left the date
                // stored under that label plus _date. They default to 0 and to empty text.
                int count = MyFunctions.getSharedPrefs(context, data.getNotification_count_lable(), 0);
                tvTopLeft2.setText(MyFunctions.getSharedPrefs(context, data.getNotification_count_lable() + "_date", ""));


                Log.d("notifyCount", "" + count);
                if (count == 0) {
                    tvCenter1.setText("No");
                } else {
                    tvCenter1.setText("" + count);

                }


                // The face follows the count through instant flips. A count of 2 on a front-facing
                // card turns it to the back, showing 2; a count of 0 on a back-facing card turns
                // it to the front. Zero duration stops rebinding from animating.
                if (count > 0 && flipView.getCurrentFlipState() == EasyFlipView.FlipState.FRONT_SIDE) {
                    Log.d("notifyCount", "Flip back -" + moduleName);
                    flipView.setFlipDuration(0);
                    flipView.flipTheView();

                } else if (count == 0 && flipView.getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE) {
                    Log.d("notifyCount", "Flip front -" + moduleName);
                    flipView.setFlipDuration(0);
                    flipView.flipTheView();

                }

            } else if (data.getActivity() != null) {
                // Daily flip keyed by module name plus current_date. On the first bind of the day
                // a front-facing card flips back and true is stored. The next bind finds the card
                // on its back and turns it to the front. Later binds leave it on the front because
                // the flag is set.
                if (data.getFlip_type() == 222) {
                    Log.d("Daily", data.getName() + current_date);
                    boolean isFlipBack = MyFunctions.getSharedPrefs(context, data.getName() + current_date, false);

                    if (!isFlipBack && flipView.getCurrentFlipState() == EasyFlipView.FlipState.FRONT_SIDE) {
                        Log.d("notifyCount", "Flip back DAILY -" + moduleName);
                        flipView.setFlipDuration(0);
                        flipView.flipTheView();
                        MyFunctions.setSharedPrefs(context, data.getName() + current_date, true);

                    } else if (flipView.getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE) {
                        Log.d("notifyCount", "Flip front DAILY -" + moduleName);
                        flipView.setFlipDuration(0);
                        flipView.flipTheView();

                    }

                }
            }
            if (moduleName.equals("Dashboard")) {
                // Today's date in dd MMM yy with the device locale, next to a fixed "Updated Just
                // Now".
                SimpleDateFormat df = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
                String date = df.format(new Date());
                tvTopLeft2.setText(date);

                tvCenter1.setText("");
                tvCenter2.setText("Updated");
                tvCenter3.setText("Just Now");

            } else if (moduleName.equals("Attendance")) {
                // Shows the forenoon leave type when attendance is punched ("1"), and Not Punched
                // otherwise. A null punch status leaves tvCenter1 as set above.
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("Attendance Status ");

                try {
                    if (dashboard.getIs_attendance_punched() != null) {
                        if (dashboard.getIs_attendance_punched().equals("1")) {
                            tvCenter1.setText(dashboard.getForenoon_leave_type());
                        } else {
                            tvCenter1.setText("Not Punched");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvCenter3.setText("for Today");

            } else if (moduleName.equals("Attendance")) {
                try {
                    tvCenter1.setText(dashboard.getTotal_students_present());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvCenter2.setText("A Few Mins");
                tvCenter3.setText("ago");

            } else if (moduleName.equals("HomeWork")) {
                // Prefixing with an empty string turns the value into a String before setText.
                try {
                    tvCenter1.setText("" + dashboard.getHomeworks_punched());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("Homeworks");
                tvCenter3.setText("Punched today");

            } else if (moduleName.equals("Home Work")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("New Homeworks");
                tvCenter3.setText("Since you last checked");

            } else if (moduleName.equals("Notice Board")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvTopLeft1.setText("Synced On");
                tvCenter2.setText("Notice");
                tvCenter3.setText("yet to be checked");

            } else if (moduleName.equals("Infotainment")) {
                tvTopLeft1.setText("Synced On");
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("New Posts");
                tvCenter3.setText("Unseen");

            } else if (moduleName.equals("News") || moduleName.equals("Latest News")) {
                SimpleDateFormat df = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
                String date = df.format(new Date());
                tvTopLeft2.setText(date);
                tvCenter2.setText("Latest News");
                tvCenter3.setText("Posts");

            } else if (moduleName.equals("Inbox")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvTopLeft1.setText("Synced On");
                tvCenter2.setText("New Message");
                tvCenter3.setText("Received");
                // Turns a literal 0 in tvCenter1 into No, the same wording the count branch uses.
                if (tvCenter1.getText().toString().equals("0")) {
                    tvCenter1.setText("No");
                }

            } else if (moduleName.equals("Mgmt Inbox")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvTopLeft1.setText("Synced On");
                tvCenter2.setText("New Message");
                tvCenter3.setText("Sent");
                try {
                    tvCenter1.setText(dashboard.getTotal_inbox_messages_sent());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A sent count of 0 reads "No New Message Sent". Any other value switches the
                // lower lines to "Messages Sent Today".
                if (tvCenter1.getText().toString().equals("0")) {
                    tvCenter1.setText("No");
                } else {
                    tvCenter2.setText("Messages Sent");
                    tvCenter3.setText("Today");
                }

            } else if (moduleName.equals("Fees Details")) {
                tvTopLeft1.setText("Upcoming");
                tvTopLeft2.setText("Fee Payment Due ");


                // Login type 4 shows only the amount, in the middle line. Other types show the
                // amount, the Last Date label and the payment date.
                if (logintypes.equals("4")) {
                    tvCenter1.setText("");
                    try {
                        tvCenter2.setText(dashboard.getAmount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvCenter3.setText("");
                } else {
                    try {
                        tvCenter3.setText(dashboard.getPayment_date());
                        tvCenter1.setText(dashboard.getAmount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    tvCenter2.setText("Last Date");
                }

            } else if (moduleName.equals("Fees Report")) {
                try {
                    tvCenter1.setText(dashboard.getTotal_fees_collection());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("Collected Today");
                tvCenter3.setText("from students");

            } else if (moduleName.equals("Competitions")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvTopLeft1.setText("Synced On");
                tvCenter2.setText("Competition/Result Announced");
                tvCenter3.setText("");

            } else if (moduleName.equals("Holiday List")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                try {
                    // A null or empty next holiday shows "No Holiday to show". If dashboard is
                    // null the block throws, and tvCenter2 keeps its old text.
                    if (dashboard.getNextHoliday() != null && !dashboard.getNextHoliday().equals("")) {
                        tvCenter2.setText(dashboard.getNextHoliday());
                    } else {
                        tvCenter2.setText("No Holiday to show");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Makes the text smaller to fit the label; the next bind restores the size.
                tvCenter1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCenter1.setText("Upcoming Holiday");
                try {
                    tvCenter3.setText("Date " + dashboard.getHolidayDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (moduleName.equals("Progress Report")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvTopLeft1.setText("Synced On");
                tvCenter2.setText("Class Test Alert");
                tvCenter3.setText("");

            } else if (moduleName.equals("Gallery")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("New Photos");
                tvCenter3.setText("Added in Gallery");

            } else if (moduleName.equals("Time Table")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                try {
                    if (dashboard.getTime_table_name() != null) {
                        tvCenter2.setText(dashboard.getTime_table_name());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvCenter1.setText("");
                tvCenter3.setText("");

            } else if (moduleName.equals("Track My Bus")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("New Buses");
                tvCenter3.setText("Notifications");

            } else if (moduleName.equals("Track Bus")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                try {
                    tvCenter1.setText(dashboard.getTotal_bus_in_school());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvCenter2.setText("Buses");
                tvCenter3.setText("at Schools");

            } else if (moduleName.equals("Video Gallery")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("New Videos");
                tvCenter3.setText("yet to be Watched");

            } else if (moduleName.equals("Downloads")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvTopLeft1.setText("Synced On");
                tvCenter2.setText("New Project Work Assigned");

            } else if (moduleName.equals("Progress Report")) {
                tvCenter2.setText("Class Test Alerts");
                tvCenter3.setText("not read yet");

            } else if (moduleName.equals("Infotainment Box")) {
                tvCenter2.setText("New Quotes");
                tvCenter3.setText("yet to be explored");

            } else if (moduleName.equals("Calendar")) {
                // Same smaller size as the holiday card, for the longer "Upcoming Event" label.
                tvCenter1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCenter1.setText("Upcoming Event");

                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());

                try {
                    // If dashboard is null this first call throws, so neither the date line nor
                    // the event line is updated.
                    tvCenter3.setText("Date " + dashboard.getEventDate());
                    if (dashboard.getNextEvent() != null && !dashboard.getNextEvent().equals("")) {
                        tvCenter2.setText(dashboard.getNextEvent());
                        Log.d("nexteventCheck", dashboard.getNextEvent());
                    } else {
                        tvCenter2.setText("No Event");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (moduleName.equals("Assessment")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                if (tvCenter1.getText().toString().equals("0")) {
                    tvCenter1.setText("No");
                }
                tvCenter2.setText("Exam Alert");
                tvCenter3.setText("Still Unread");

            } else if (moduleName.equals("Competitions")) {
                tvCenter1.setText("");
                tvCenter2.setText("Competitions");
                tvCenter3.setText("to check");
            } else if (moduleName.equals("Staff Details")) {

                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                try {
                    tvCenter1.setText(dashboard.getTotal_staffs_in_school());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvCenter2.setText("Staff members");
                tvCenter3.setText("");

            } else if (moduleName.equals("Students")) {

                tvTopLeft1.setText("Synced On");
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                try {
                    tvCenter1.setText(dashboard.getTotal_students_in_school());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                tvCenter2.setText("Students");

                try {
                    // The section count goes into the "Classes" line.
                    tvCenter3.setText("in " + dashboard.getNo_of_sections() + " Classes");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (moduleName.equals("Attendance Report")) {
                tvTopLeft1.setText("Synced On");
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());

                try {
                    // A null present count throws on equals and is caught, leaving tvCenter1
                    // unchanged.
                    if (dashboard.getTotal_students_present().equals("0")) {
                        tvCenter1.setText("No");
                    } else {
                        tvCenter1.setText(dashboard.getTotal_students_present());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvCenter2.setText("Present Today");
                tvCenter3.setText("Click to check current status");

            } else if (moduleName.equals("HomeWork Report")) {

                tvTopLeft1.setText("Synced On");
                try {
                    // As with attendance, a null homework count throws and tvCenter1 keeps its
                    // earlier text.
                    if (dashboard.getHomeworks_punched().equals("0")) {
                        tvCenter1.setText("No");
                    } else {
                        tvCenter1.setText(dashboard.getHomeworks_punched());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvCenter2.setText("Homeworks Punched");
                tvCenter3.setText("Click to check current status");


            } else if (moduleName.equals("Class Test Report")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());


                try {
                    // A null count skips the update; a count of "0" reads No.
                    if (dashboard.getPunched_class_test_count() != null) {
                        if (dashboard.getPunched_class_test_count().equals("0")) {
                            tvCenter1.setText("No");
                        } else {
                            tvCenter1.setText(dashboard.getPunched_class_test_count());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvCenter2.setText("New Class Test");
                tvCenter3.setText("Alerts");
            } else if (moduleName.equals("Library")) {
                // Always shows "No New Books", with no count read.
                tvCenter1.setText("No");
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter2.setText("New Books");
                tvCenter3.setText("arrived in library");

            } else if (moduleName.equals("Social Media")) {
                tvCenter1.setText("");
                tvCenter2.setText("Visit Us");
                tvCenter3.setText("@ Facebook");
                tvTopLeft1.setText("");
                tvTopLeft2.setText("");

            } else if (moduleName.equals("Settings")) {
                tvTopLeft1.setText("");
                tvTopLeft2.setText("");
                tvCenter1.setText("");
                tvCenter3.setText("");
                // Reads isNotificationEnabled with a default of true, so a device with no stored
                // choice shows Active Mode.
                if (MyFunctions.getSharedPrefs(context, "isNotificationEnabled", true)) {
                    tvCenter2.setText("Active Mode");
                } else {
                    tvCenter2.setText("Passive Mode");

                }
            } else if (moduleName.equals("Contact Us")) {
                tvCenter1.setText("");
                tvTopLeft1.setText("");
                tvTopLeft2.setText("");
                tvCenter2.setText("Mail Us");
                try {
                    // With no email, the bottom line keeps its earlier text.
                    if (dashboard.getEmail_id() != null)
                        tvCenter3.setText(dashboard.getEmail_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (moduleName.equals("Admission")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());

                try {
                    // Shows the same punched class test count as the Class Test Report card, with
                    // No for "0".
                    if (dashboard.getPunched_class_test_count() != null) {
                        if (dashboard.getPunched_class_test_count().equals("0")) {
                            tvCenter1.setText("No");
                        } else {
                            tvCenter1.setText(dashboard.getPunched_class_test_count());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tvCenter2.setText("New Admission Applications");
                tvCenter3.setText("Yet to be checked");
            } else if (moduleName.equals("objective test")) {
                // The module name goes in the large centre line and 0 in the second line; both
                // top-left lines end up empty.
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter1.setText("Objective Test");
                tvTopLeft1.setText("");
                tvTopLeft2.setText("");
                tvCenter2.setText("0");
            } else if (moduleName.equals("online chat")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter1.setText("Online Chat");
                tvTopLeft1.setText("");
                tvTopLeft2.setText("");
                tvCenter2.setText("0");

            } else if (moduleName.equals("subjective test")) {
                tvTopLeft2.setText(MyFunctions.getCurrentDateTime());
                tvCenter1.setText("Subjective Test");
                tvTopLeft1.setText("");
                tvTopLeft2.setText("");
                tvCenter2.setText("0");

            }

        }


    }
}
