package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

/**
 * Stand-in for the device that the app runs on: Robolectric, with the school server stand-in on
 * this machine at the port that R.string.base_url names, and a login saved as the app's login
 * screen (not part of this program) would leave it.
 */
public final class Host {

    public static final int PORT = 8089;
    private static SchoolServer server;
    /** When the app last had its answers. */
    private static long settled;

    /** Starts (once) or resets the school server; run before the app's first call. */
    public static SchoolServer boot() throws IOException {
        // Retrofit 2.9 answers on the main thread only on a VM named "Dalvik", read as it loads.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        if (server == null) {
            server = new SchoolServer(PORT);
        } else {
            server.reset();
        }
        settled = System.currentTimeMillis();
        // a new app process: library singletons start afresh with this application
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        Dexter.initialize(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Saves the login of the seed's first user of this login type; returns that user. */
    public static JsonObject login(String loginType) {
        JsonObject user = server.user(loginType);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("school_prefs", Context.MODE_PRIVATE).edit()
                .putString("loginType", loginType)
                .putString("login_id", user.get("login_id").getAsString())
                .putString("from_user_id", user.get("from_user_id").getAsString())
                .putString("from_user_type_id", user.get("from_user_type_id").getAsString())
                .putString("name", user.get("name").getAsString())
                .putString("imagePath", "http://localhost:" + PORT + "/" + user.get("image_path").getAsString())
                .putString("is_sub_admin", user.get("is_sub_admin").getAsString())
                .commit();
        return user;
    }

    /**
     * Runs the main looper until the server has answered since the last settle and then been
     * quiet for a while (or for 3 s, when nothing asks it anything).
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        until(() -> server.quietFor() > 600 && System.currentTimeMillis() - start > 1000
                && (server.lastAnswer() > settled || System.currentTimeMillis() - start > 3000));
        settled = System.currentTimeMillis();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of the text views under this view that show on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Draws the screen into target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
