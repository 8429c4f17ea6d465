/*
 * Robolectric tests for the gate keeper's visitor form, run against a SchoolServer that Host.boot
 * starts before each test, logged in as "11". Each test builds AddVisitorEntryActivity with a
 * "type" extra, waits with Host.settle for the server's replies, and checks spinners, visibility,
 * toasts and started intents. Switching to login "2", "3" or "4" changes what the server returns
 * or where the dashboard icon leads. Helpers read spinner items, take the next started intent,
 * walk the camera permission flow and write a small JPEG where the camera was asked to save it.
 */
package com.normenia.GateKeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.davinder.bdpssamanafs.R;
import com.google.gson.JsonArray;
import com.normenia.common.NewDashboard;
import com.normenia.global.MyFunctions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import host.Host;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class AddVisitorEntryActivityTest {

    /**
     * Used to grant permissions and to write shared preferences before a form is built.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that a test can change the server's data partway through, as with put("standards",
     * ...).
     */
    private SchoolServer server;

    @Before
    public void boot() throws Exception {
        server = Host.boot();
        Host.login("11");
    }

    private static AddVisitorEntryActivity form(String type) {
        // setup() takes the activity through onCreate, onStart and onResume; Host.settle then lets
        // its requests finish so the spinners are filled before any assertion.
        AddVisitorEntryActivity form = Robolectric.buildActivity(AddVisitorEntryActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        Host.settle();
        return form;
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        // The null check runs on each pass, so a spinner with no adapter yields an empty list
        // instead of throwing.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) items.add(spinner.getAdapter().getItem(i).toString());
        return items;
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row give two
        // successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theGateKeepersIconOpensTheGateKeeperScreenWhichOpensEntryAndExit() {
        NewDashboard dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        Host.settle();
        // Under login "11" this icon starts GateKeeperMainActivity; under "4" it starts an
        // ACTION_VIEW intent instead.
        dashboard.findViewById(R.id.ivFutIcon).performClick();
        Intent gate = started(dashboard);
        assertEquals(GateKeeperMainActivity.class.getName(), gate.getComponent().getClassName());

        GateKeeperMainActivity main = Robolectric.buildActivity(GateKeeperMainActivity.class, gate).setup().get();
        main.findViewById(R.id.entry_btn).performClick();
        // Taking the entry intent here means the next call returns the exit button's intent.
        assertEquals("entry", started(main).getStringExtra("type"));
        main.findViewById(R.id.exit_btn).performClick();
        Intent exit = started(main);
        assertEquals(AddVisitorEntryActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals("exit", exit.getStringExtra("type"));

        Host.login("4");
        dashboard = Robolectric.buildActivity(NewDashboard.class).setup().get();
        dashboard.findViewById(R.id.ivFutIcon).performClick();
        assertEquals(Intent.ACTION_VIEW, started(dashboard).getAction());
    }

    @Test
    public void theEntryFormShowsTheDateThePurposesAndTheSchoolsActiveStaff() {
        AddVisitorEntryActivity form = form("entry");
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()), form.DatetV.getText().toString());
        // The purpose spinner is expected to hold six entries.
        assertEquals(6, form.PurposeSpinner.getAdapter().getCount());
        assertEquals(Arrays.asList("Meera Iyer", "Rohit Bansal", "Farah Khan"), items(form.StaffSpinner));

        // A different login gives a different staff list, which shows the list comes from the
        // server for each login.
        Host.login("2");
        assertEquals(Arrays.asList("Meera Iyer", "Rohit Bansal", "Sanjay Mishra"), items(form("entry").StaffSpinner));
    }

    @Test
    public void pickupStudentFillsStandardsSectionsAndStudentsByTheLoginTypesUrls() {
        AddVisitorEntryActivity form = form("entry");
        // Purpose position 2 shows the student fields and makes the form fetch standards, sections
        // and students; position 1 hides them again.
        form.PurposeSpinner.setSelection(2);
        Host.settle();
        assertEquals(View.VISIBLE, form.StudentLL.getVisibility());
        assertEquals(Arrays.asList("Class 5", "Class 6"), items(form.StandardSpinner));
        assertEquals(Arrays.asList("A", "B"), items(form.SecSpinner));
        assertEquals(Arrays.asList("Aarav Sharma", "Diya Patel"), items(form.StudentSpinner));
        form.PurposeSpinner.setSelection(1);
        // Idling the main looper delivers the spinner's selection callback; no request is sent
        // here, so Host.settle is not needed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.StudentLL.getVisibility());

        Host.login("3");
        form = form("entry");
        form.PurposeSpinner.setSelection(2);
        Host.settle();
        assertEquals(Arrays.asList("Class 5", "Class 6"), items(form.StandardSpinner));
        assertEquals(Arrays.asList("A"), items(form.SecSpinner));
        // chosen again when the school has no standards to give
        form.PurposeSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        server.put("standards", new JsonArray());
        form.PurposeSpinner.setSelection(2);
        Host.settle();
        // An empty standards array must leave the spinner empty rather than fail.
        assertTrue(items(form.StandardSpinner).isEmpty());
    }

    @Test
    public void idProofYesShowsTheProofUploadAndNoHidesIt() {
        AddVisitorEntryActivity form = form("entry");
        form.YesRB.performClick();
        assertEquals(View.VISIBLE, form.ImageUploadProof.getVisibility());
        form.NoRB.performClick();
        assertEquals(View.GONE, form.ImageUploadProof.getVisibility());
    }

    /** Taps the upload button, answers Camera and returns the file the camera is to write. */
    private static File capture(AddVisitorEntryActivity form, View upload) {
        upload.performClick();
        // the system starts Dexter's permission screen (unless it is still open), which asks and reports back
        Host.until(() -> Host.dialog() != null || shadowOf(form).peekNextStartedActivity() != null);
        if (Host.dialog() == null) {
            // Building the started permission activity lets it ask and report back, after which
            // the form's dialog appears.
            Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, started(form)).setup();
            Host.until(() -> Host.dialog() != null);
        }
        ((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult camera;
        // Pulls started-for-result intents one by one, dropping any that are not image capture,
        // until the camera intent comes.
        do {
            camera = shadowOf(form).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        // The form names its output file in EXTRA_OUTPUT; the test writes the photo to that path.
        return new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    private static void photo(File file) throws Exception {
        // A 40 by 30 bitmap of one colour, saved as JPEG at quality 90, gives a small valid image
        // file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void eachUploadAsksThePermissionsThenShowsTheCamerasPhoto() throws Exception {
        // Granted up front, so the permission check finds all three permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddVisitorEntryActivity form = form("entry");
        Drawable placeholder = form.visitorImage.getDrawable();
        photo(capture(form, form.ImageUpload));
        // The result intent carries no image data; the form reads the file it named in
        // EXTRA_OUTPUT.
        shadowOf(form).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        // Waits until the image view holds a different drawable object from the placeholder,
        // meaning the photo was set.
        Host.until(() -> form.visitorImage.getDrawable() != placeholder);

        form.YesRB.performClick();
        File proof = capture(form, form.ImageUploadProof);
        photo(proof);
        shadowOf(form).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        Host.until(() -> form.selected_IMG.getDrawable() != null);
        assertEquals(View.VISIBLE, form.selected_IMG.getVisibility());
        // A proof photo is expected to leave a .jpg path in file_Path.
        assertTrue(new File(form.file_Path).getName().endsWith(".jpg"));

        File big = capture(form, form.ImageUploadProof);
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // 7340036 bytes is 7 × 1048576 + 4, above the 5 MB limit named in the expected toast.
            out.setLength(7340036);
        }
        shadowOf(form).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        assertEquals("Please select the file less than 5 mb", ShadowToast.getTextOfLatestToast());
        // The oversized file must not be stored as the form's fileDirectory.
        assertNotEquals(big.getPath(), form.fileDirectory);
    }

    @Test
    public void exitModeSetsTheTitleLocksTheFieldsAndHidesTheUploads() {
        // Exit mode is checked on title, button text, disabled name and mobile fields, and both
        // upload buttons being gone.
        AddVisitorEntryActivity form = form("exit");
        assertEquals("Exit Visitor", form.tv_toolbar_title.getText().toString());
        assertEquals("Exit Visitor", form.AddEntryBtn.getText().toString());
        assertFalse(form.EdtName.isEnabled());
        assertFalse(form.EdtMobile.isEnabled());
        assertEquals(View.GONE, form.ImageUpload.getVisibility());
        assertEquals(View.GONE, form.ImageUploadProof.getVisibility());
    }

    @Test
    public void aReplyWithSuccessFalseShowsItsMessage() {
        // Login "3" with these sub-admin preferences makes the server answer success false for the
        // staff and standards requests.
        Host.login("3");
        MyFunctions.setSharedPrefs(app, "from_user_id", "204");
        MyFunctions.setSharedPrefs(app, "is_sub_admin", "1");
        MyFunctions.setSharedPrefs(app, "login_id", "102");
        AddVisitorEntryActivity form = form("entry");
        // The staff failure is expected as the latest toast when the form opens.
        assertEquals("No teachers under this sub admin", ShadowToast.getTextOfLatestToast());
        form.PurposeSpinner.setSelection(2);
        Host.settle();
        // The standards failure is expected among the texts Host.texts returns for the window's
        // views, not as the latest toast.
        assertTrue(Host.texts(form.getWindow().getDecorView()).contains("No standards assigned to you"));
    }
}
