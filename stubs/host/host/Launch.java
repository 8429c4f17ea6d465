package host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: mvn -q test -Dtest=Launch [-Dlogin=TYPE] [-Dactivity=CLASS] [-Dextras=key=value,...]
 * (a value with ";" in it is a list of strings)
 * Starts the launcher activity (or the given one) as the seed's user of that login type (default
 * 4, a student), waits for the server's replies, prints the screen's texts and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Host.boot();
        String login = System.getProperty("login", "4");
        System.out.println("Logged in as " + Host.login(login).get("name").getAsString() + " (login type " + login + ")");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (!System.getProperty("activity", "").isEmpty()) {
            intent.setClassName(RuntimeEnvironment.getApplication(), System.getProperty("activity"));
        }
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (!extra.contains("=")) continue;
            String key = extra.split("=", 2)[0], value = extra.split("=", 2)[1];
            if (value.contains(";")) {
                intent.putStringArrayListExtra(key, new java.util.ArrayList<>(java.util.Arrays.asList(value.split(";"))));
            } else {
                intent.putExtra(key, value);
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.settle();
        System.out.println("---- " + screen.getSimpleName() + " ----");
        for (String text : Host.texts(activity.getWindow().getDecorView())) System.out.println(text);
        if (Host.dialog() != null) {
            System.out.println("---- dialog ----");
            for (String text : Host.texts(Host.dialog().getWindow().getDecorView())) System.out.println(text);
        }
        System.out.println("Screenshot: " + Host.screenshot(activity, screen.getSimpleName()).getAbsolutePath());
    }
}
