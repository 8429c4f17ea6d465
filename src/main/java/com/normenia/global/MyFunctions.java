/*
 * Gathers static helpers around one private preferences file and one lazily built Retrofit API.
 * The typed getters and setters read and write that file, the colour helpers turn saved colour
 * strings into bar colours, and the formatters reshape amounts, dates and video links. Two
 * instance methods hand files to Android's download manager, one of them first recording the
 * attachment download on the server. Preference writes use apply, so later reads see them at once
 * while the disk write finishes in the background.
 */
package com.normenia.global;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.davinder.bdpssamanafs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.normenia.api.ApiInterface;
import com.normenia.api.response.GenericResponse;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: saved preferences, the school server's API, hashing, formatting
 * and small UI actions.
 */
public class MyFunctions {

    /**
     * Every helper here uses this one file, so logOutActions clears all of it, not only the login
     * keys.
     */
    private static final String PREFS = "school_prefs";
    /**
     * Built once and cached for the process, so the base URL is read only on the first call, from
     * whichever context is passed.
     */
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

    /**
     * Each typed getter throws ClassCastException when the key holds a value of another type, such
     * as a string saved by the String setter.
     */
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
            // getBytes uses the platform charset, which is UTF-8 on Android, so non-ASCII input is
            // hashed by its UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
            // Signum 1 keeps the digest positive, and %032x pads it with leading zeros, so a
            // digest whose first byte is 0x0a gives a 32-character string beginning "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the fragment in the dashboard's container in place of the current one. */
    public static void addWithoutBackstackFragment(AppCompatActivity activity, Fragment fragment) {
        // Nothing goes on the back stack, so Back leaves the screen instead of returning to the
        // replaced fragment; commit throws if the activity's state has already been saved.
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
        // Clears every key in the file, colours and other settings included, then finishes only
        // this activity, so screens below it in the task stay open.
        prefs(activity).edit().clear().apply();
        activity.finish();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when there is no network, which gives false; a connected
        // network counts even if the server cannot be reached.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The school's colour saved under the key, or the app's own. */
    private static int savedColor(Activity activity, String key, int appColor) {
        String color = getSharedPrefs(activity, key, "");
        // Any saved text must be a colour that Color.parseColor accepts, such as "#3F51B5", or the
        // call throws IllegalArgumentException.
        return color.isEmpty() ? ContextCompat.getColor(activity, appColor) : Color.parseColor(color);
    }

    /** Colours the status bar with the school's saved colour, or the app's own. */
    public static void statusbarColorOnly(Window window, Activity activity) {
        window.setStatusBarColor(savedColor(activity, "statusbar_color", R.color.colorPrimaryDark));
    }

    /** Colours the status bar and the toolbar with the school's saved colours, or the app's own. */
    public static void statusbarToolbarColor(Window window, Toolbar toolbar, Activity activity) {
        statusbarColorOnly(window, activity);
        toolbar.setBackgroundColor(savedColor(activity, "actionbar_color", R.color.colorPrimary));
    }

    /** Colours the status bar, the toolbar and its collapsing bar with the school's saved colours. */
    public static void statusbarColor(Window window, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, AppBarLayout appBar, Activity activity) {
        statusbarToolbarColor(window, toolbar, activity);
        // The scrim and the app bar take the action bar colour too, so all three bars match.
        collapsingToolbar.setContentScrimColor(savedColor(activity, "actionbar_color", R.color.colorPrimary));
        appBar.setBackgroundColor(savedColor(activity, "actionbar_color", R.color.colorPrimary));
    }

    /** The amount with Indian digit grouping, such as 12,34,567.5. */
    public static String IndianNumberFormat(String amount) {
        // Throws NumberFormatException for text that is not a number. Rounds to two places and
        // then drops trailing zeros, so "1234567.50" becomes 1234567.5; stripTrailingZeros turns
        // 100.00 into 1E+2, which is why toPlainString follows.
        BigDecimal value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        String plain = value.abs().toPlainString();
        String whole = plain.contains(".") ? plain.substring(0, plain.indexOf('.')) : plain;
        StringBuilder grouped = new StringBuilder(whole.substring(Math.max(0, whole.length() - 3)));
        // Walks left in steps of two digits after the last three. For "1234567", end 4 adds "34,"
        // and end 2 adds "12,", giving 12,34,567. With three or fewer digits the loop does not
        // run.
        for (int end = whole.length() - 3; end > 0; end -= 2) {
            grouped.insert(0, whole.substring(Math.max(0, end - 2), end) + ",");
        }
        // Puts the sign back before the groups, followed by the fraction if there is one, so
        // "-1234.5" gives -1,234.5.
        return (value.signum() < 0 ? "-" : "") + grouped + plain.substring(whole.length());
    }

    public static String IndianNumberFormat(int amount) {
        return IndianNumberFormat(String.valueOf(amount));
    }

    /** "yyyy-MM-dd HH:mm:ss" as "05 Mar 2024, 10:30 AM"; text that is no such date is kept. */
    public static String NewdateFormatterConvert(String date) {
        return convertDate(date, "dd MMM yyyy, hh:mm a");
    }

    /** "yyyy-MM-dd HH:mm:ss" as "05 Mar 2024"; text that is no such date is kept. */
    public static String dateFormatterConvert(String date) {
        return convertDate(date, "dd MMM yyyy");
    }

    /** "yyyy-MM-dd" as "05 Mar 2024"; text that is no such date is kept. */
    public static String myDateMonthFormatter(String date) {
        return convertDate(date, "yyyy-MM-dd", "dd MMM yyyy");
    }

    private static String convertDate(String date, String pattern) {
        return convertDate(date, "yyyy-MM-dd HH:mm:ss", pattern);
    }

    private static String convertDate(String date, String from, String pattern) {
        try {
            // A new SimpleDateFormat is built on each call because the class is not thread-safe,
            // and Locale.ENGLISH keeps month names and AM/PM in English. Parsing is lenient and
            // reads only a leading match, so trailing text is ignored and month 13 rolls into the
            // next year.
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** The video id of a youtube.com link (watch?v=, embed/ or v/), or null. */
    public static String getYouTubeVideoId(String url) {
        // The id is eleven letters, digits, _ or -, so "?v=abcdefghijk&t=5" gives abcdefghijk; a
        // shorter id finds no match.
        Matcher matcher = Pattern.compile("(?:[?&]v=|/embed/|/v/)([\\w-]{11})").matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The video id of a youtu.be link, or null. */
    public static String extractYouTubeId(String url) {
        // Only the short-link form matches here; the watch, embed and v forms return null.
        Matcher matcher = Pattern.compile("youtu\\.be/([\\w-]{11})").matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Hands the file to Android's download manager. */
    public void downloadFile(Context context, String url) {
        // The last path segment of the URL names the saved file in the public Downloads folder,
        // and a notification stays visible after the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        toastShort(context, "Downloading " + Uri.parse(url).getLastPathSegment());
    }

    /** Records the download of an attachment on the server, then downloads it. */
    public void downloadOnlineAttachmentFile(Context context, String url, String attachId, String userId, String loginType,
                                             String ansId, String assignmentId, String isDownload) {
        // The file downloads on any HTTP reply, error statuses included, because Retrofit calls
        // onResponse for those as well; only a network or conversion failure shows the toast
        // instead.
        getApi(context).downloadAttachment(attachId, userId, loginType, ansId, assignmentId, isDownload).enqueue(new retrofit2.Callback<GenericResponse>() {
            @Override
            public void onResponse(retrofit2.Call<GenericResponse> call, retrofit2.Response<GenericResponse> response) {
                downloadFile(context, url);
            }

            @Override
            public void onFailure(retrofit2.Call<GenericResponse> call, Throwable t) {
                toastShort(context, t.getMessage());
            }
        });
    }

    public static String getCurrentDateTime() {
        // Uses a two-digit year and a 12-hour clock in the device's time zone, such as "05 Mar 24,
        // 10:30 AM".
        return new SimpleDateFormat("dd MMM yy, hh:mm a", Locale.ENGLISH).format(new Date());
    }

    /** Opens the school's saved Facebook page. */
    public static void gotoFacebookURL(Activity activity) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // saved link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getSharedPrefs(activity, "fb_url", ""))));
    }

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
