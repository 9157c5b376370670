/*
 * Tests the reader tab, index 5 on the main screen. It covers the Play services check, the scanner
 * module install, the camera permission, reading QR codes fed to the camera provider, and the
 * history screen. startMainScreen points the app at the local server, starts the main activity and
 * waits for the tab row; tap clicks a tab, and waitFor runs the main looper while other threads
 * work. Tests set the Play services status and the module client's state before opening the tab,
 * and resetDevice puts both back after each test, once it has torn the activity down. texts, find
 * and press search only the content area, and readCode waits for the text of a code it has read.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.util.YLAPIUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AppServer;

/**
 * The reader tab, tapped on the main screen started against the local server: the Play
 * services and module checks, the camera permission, reading codes from the camera's frames and
 * the history screen.
 */
@RunWith(RobolectricTestRunner.class)
public class YLBarcodeReaderFragmentTest {
    /**
     * The reader's position among the children of the tab bar's first child.
     */
    private static final int READER_TAB = 5;

    /**
     * Set by startMainScreen, and resetDevice uses both this field and activity, so every test
     * must start the main screen.
     */
    private ActivityController<YLMainActivity> controller;
    private YLMainActivity activity;

    @After
    public void resetDevice() {
        // Destroying the screen unbinds its camera.
        controller.pause().stop().destroy();
        // Puts back the success status and the module state true with STATE_COMPLETED, the values
        // the tests start from.
        GoogleApiAvailability.getInstance().setStatus(ConnectionResult.SUCCESS);
        ModuleInstall.getClient(activity).setModules(true, ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED);
    }

    private void openReaderTab() throws Exception {
        startMainScreen();
        tap(READER_TAB);
        // One idle lets the tab's fragment and its first checks run before a test reads dialogs or
        // permission requests.
        idle();
    }

    private void startMainScreen() throws Exception {
        YLAPIUtil.INSTANCE.setHostToSharedPreferences(RuntimeEnvironment.getApplication(), AppServer.shared().host());
        controller = Robolectric.buildActivity(YLMainActivity.class).setup();
        activity = controller.get();
        ComposeView bar = activity.findViewById(R.id.tabbar);
        // Waits until the row has more than READER_TAB children, so that index 5 exists before it
        // is tapped.
        waitFor(() -> bar.getChildCount() > 0 && ((ViewGroup) bar.getChildAt(0)).getChildCount() > READER_TAB);
    }

    private void tap(int tab) {
        ComposeView bar = activity.findViewById(R.id.tabbar);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(tab).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until [condition] holds, as other threads answer. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 steps of a 10 ms sleep plus an idle, about five seconds. Unlike
        // MainScreenTabs.waitFor, each step runs only the work already due and does not move the
        // looper's clock forward.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails with a plain assertion when the condition never held.
        assertTrue(condition.getAsBoolean());
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Collects from the content area only, so the tab bar's labels are left out.
        collect(activity.findViewById(R.id.content), texts);
        return texts;
    }

    /**
     * Depth-first: only TextViews add text, in tree order, and other views that are not groups add
     * nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void press(String text) {
        View view = find(activity.findViewById(R.id.content), text);
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    /**
     * Returns the first TextView, in depth-first order, whose text is exactly equal to the given
     * one, or null when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Bitmap qrCode(String text) throws WriterException {
        // Encodes the text as a 400 by 400 QR matrix. Each set module becomes an opaque black
        // pixel and each clear one an opaque white pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int[] pixels = new int[400 * 400];
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                // The index is row-major, as Bitmap.createBitmap reads it; for example, x 3 and y
                // 2 go to 2 * 400 + 3 = 803.
                pixels[y * 400 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888);
    }

    private void readCode(String code) throws Exception {
        // Hands the bitmap to the camera provider got for this activity, then waits until "Read: "
        // followed by the code shows in the content area.
        ProcessCameraProvider.getInstance(activity).get().feed(qrCode(code));
        waitFor(() -> texts().contains("Read: " + code));
    }

    private static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Fails with assertNotNull when no dialog has been shown.
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void missingPlayServicesShowsTheirDialog() throws Exception {
        // A missing-service status makes the reader show the Play services dialog below.
        GoogleApiAvailability.getInstance().setStatus(ConnectionResult.SERVICE_MISSING);
        openReaderTab();
        assertEquals("Sample App is having trouble with Google Play services. Please try again.", latestDialogMessage());
        // The preparing text never shows, so the reader stops at the Play services check.
        assertFalse(texts().contains("Preparing the code reader…"));
    }

    @Test
    public void failedModuleInstallShowsTheLaunchError() throws Exception {
        // getClient(null) is called here because the activity does not exist yet; the module
        // install is set to fail.
        ModuleInstall.getClient(null).setModules(false, ModuleInstallStatusUpdate.InstallState.STATE_FAILED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openReaderTab();
        assertEquals(activity.getString(R.string.barcode_reader_launch_error), latestDialogMessage());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void leavingTheTabWhileTheModuleDownloadsShowsNothingLater() throws Exception {
        ModuleInstall.getClient(null).setModules(false, ModuleInstallStatusUpdate.InstallState.STATE_FAILED);
        startMainScreen();
        tap(READER_TAB);
        // Leaves for the first tab while the download runs, then lets it end.
        for (int i = 0; i < 10000 && !texts().contains("Preparing the code reader…"); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(texts().contains("Preparing the code reader…"));
        // Leaves for tab 0 while the install is still pending.
        tap(0);
        // Runs the tab swap at once, so the reader fragment is gone before the install result is
        // handled.
        activity.getSupportFragmentManager().executePendingTransactions();
        List<Throwable> crashes = new ArrayList<>();
        // Catches any exception thrown on this thread while the rest of the queue runs; the
        // handler is cleared afterwards, and the list must stay empty.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        idle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(List.of(), crashes);
        // No dialog is shown at all for the failure that ends after the tab was left.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusedCameraPermissionShowsTheSettingsDialog() throws Exception {
        openReaderTab();
        // CAMERA is not granted in this test, so opening the tab asks for it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();

        // After the refusal, the dialog shows the text of this string resource.
        assertEquals(activity.getString(R.string.not_found_storage_permission_codereader), latestDialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // OK starts the system settings page for the app's details, addressed by the package URI
        // of li.yapp.sdk.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:li.yapp.sdk", settings.getDataString());
    }

    @Test
    public void readerInstallsTheModuleStartsTheCameraAndReadsEachCode() throws Exception {
        // The install is set to complete, and with CAMERA granted the reader goes on to start the
        // camera without showing a dialog.
        ModuleInstall.getClient(null).setModules(false, ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openReaderTab();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        readCode("https://example.com/first");
        readCode("SECOND-CODE");
        // After the second read, the first code's text is gone, so only the latest read is shown.
        assertFalse(texts().contains("Read: https://example.com/first"));
    }

    @Test
    public void historyListsTheCodesReadSoFarAndBackReturnsToTheReader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openReaderTab();
        // Each return makes the reader's view again; a frame fed while the history shows is not read.
        for (String code : new String[] {"history-code", "second-code", "third-code"}) {
            readCode(code);
            press("History");
            List<String> texts = texts();
            // The history screen's title is the first text in the content area.
            assertEquals("History", texts.get(0));
            assertTrue(texts.contains(code));
            // unseen-code was fed in the previous round while the history screen showed, so it
            // must not be listed.
            assertFalse(texts.contains("unseen-code"));
            ProcessCameraProvider.getInstance(activity).get().feed(qrCode("unseen-code"));
            // Back returns from the history screen to the reader.
            activity.getOnBackPressedDispatcher().onBackPressed();
            idle();
        }
    }
}
