package com.normenia.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.davinder.bdpssamanafs.R;
import com.normenia.api.ApiInterface;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: saved preferences, the school server's API, hashing, formatting
 * and small UI actions.
 */
public class MyFunctions {

    private static final String PREFS = "school_prefs";
    private static ApiInterface api;

    public static ApiInterface getApi(Context context) {
        if (api == null) {
            api = new Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
        }
        return api;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getSharedPrefs(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getSharedPrefs(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getSharedPrefs(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setSharedPrefs(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSharedPrefs(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setSharedPrefs(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the fragment in the dashboard's container in place of the current one. */
    public static void addWithoutBackstackFragment(AppCompatActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_second, fragment).commit();
    }

    public static void croutonAlert(Activity activity, String message) {
        Crouton.makeText(activity, message, Style.ALERT).show();
    }

    public static void sop(String message) {
        Log.d("sop", message);
    }

    public static String getUniqueID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the saved login and closes the screen. */
    public static void logOutActions(Activity activity) {
        prefs(activity).edit().clear().apply();
        activity.finish();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Colours the status bar with the school's saved colour, or the app's own. */
    public static void statusbarColorOnly(Window window, Activity activity) {
        String color = getSharedPrefs(activity, "statusbar_color", "");
        window.setStatusBarColor(color.isEmpty() ? ContextCompat.getColor(activity, R.color.colorPrimaryDark) : Color.parseColor(color));
    }

    /** Colours the status bar and the toolbar with the school's saved colours, or the app's own. */
    public static void statusbarToolbarColor(Window window, Toolbar toolbar, Activity activity) {
        statusbarColorOnly(window, activity);
        String color = getSharedPrefs(activity, "actionbar_color", "");
        toolbar.setBackgroundColor(color.isEmpty() ? ContextCompat.getColor(activity, R.color.colorPrimary) : Color.parseColor(color));
    }

    /** The amount with Indian digit grouping, such as 12,34,567.5. */
    public static String IndianNumberFormat(String amount) {
        BigDecimal value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        String plain = value.abs().toPlainString();
        String whole = plain.contains(".") ? plain.substring(0, plain.indexOf('.')) : plain;
        StringBuilder grouped = new StringBuilder(whole.substring(Math.max(0, whole.length() - 3)));
        for (int end = whole.length() - 3; end > 0; end -= 2) {
            grouped.insert(0, whole.substring(Math.max(0, end - 2), end) + ",");
        }
        return (value.signum() < 0 ? "-" : "") + grouped + plain.substring(whole.length());
    }

    public static String IndianNumberFormat(int amount) {
        return IndianNumberFormat(String.valueOf(amount));
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("dd MMM yy, hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /** Opens the school's saved Facebook page. */
    public static void gotoFacebookURL(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getSharedPrefs(activity, "fb_url", ""))));
    }

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
