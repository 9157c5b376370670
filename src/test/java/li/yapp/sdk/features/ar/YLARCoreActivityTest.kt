/*
 * Tests the AR activity: how the main screen's AR tab starts it and takes back its result, and how
 * each device or permission failure ends in a dialog that finishes it. The state of the AR service
 * is set through ArCoreApk.getInstance().setDevice before a launch and is put back after each
 * test. start builds the activity from a controller name and a request URL, granting the camera
 * permission by default. assertClosingDialog runs the main looper, checks the latest dialog's
 * message, presses OK and checks that the activity is finishing.
 */
package li.yapp.sdk.features.ar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.ar.core.ArCoreApk
import com.google.ar.core.ArCoreApk.Availability
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServer

/** The AR screens: opened by the main screen's AR tab, or by the intent the app starts them with. */
@RunWith(RobolectricTestRunner::class)
class YLARCoreActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test so that a service state set in one test does not carry into the next.
     * It restores SUPPORTED_INSTALLED with false, true, true, the values the tests below treat as
     * the working default.
     */
    @After
    fun resetDevice() = ArCoreApk.getInstance().setDevice(Availability.SUPPORTED_INSTALLED, false, true, true)

    /**
     * The activity reads two extras, the controller name and the request URL. With granted left
     * true, CAMERA is granted before setup. refusedCameraPermissionEndsInItsMessage passes false
     * to reach the permission request.
     */
    private fun start(controller: String, url: String, granted: Boolean = true) = Robolectric.buildActivity(
        YLARCoreActivity::class.java,
        Intent(app, YLARCoreActivity::class.java)
            .putExtra(YLARCoreActivity.EX_CONTROLLER, controller).putExtra(YLARCoreActivity.EX_REQUEST_URL, url),
    ).also { if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA) }.setup()

    /** The dialog shown says [message], and pressing OK finishes [activity]. */
    private fun assertClosingDialog(activity: Activity, message: Int) {
        // The dialog is shown from work queued on the main looper, so the queue is drained before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(message), shadowOf(dialog).message.toString())
        // Pressing OK queues more work, and the second idle runs it before isFinishing is checked.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun arTabOpensTheAugmentedImageScreenAndShowsItsTransitionUrl() {
        // The host goes into shared preferences before the main screen starts, so the tabs load
        // from the local server.
        YLAPIUtil.setHostToSharedPreferences(app, AppServer.shared().host())
        val main = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()
        val bar = main.findViewById<ComposeView>(R.id.tabbar)
        waitFor { bar.childCount > 0 }
        (bar.getChildAt(0) as ViewGroup).getChildAt(7).performClick()
        // The start happens asynchronously, so the queue is polled with peek;
        // nextStartedActivityForResult then takes the request off the queue.
        waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("arcore", request.getStringExtra(YLARCoreActivity.EX_CONTROLLER))
        assertEquals("/api/tab/arcore/8", request.getStringExtra(YLARCoreActivity.EX_REQUEST_URL))

        // The AR activity is built from the exact intent the main screen sent, so it reads the
        // same extras.
        val ar = Robolectric.buildActivity(YLARCoreActivity::class.java, request).also {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        }.setup().get()
        val screen = ar.supportFragmentManager.findFragmentById(R.id.content) as YLARCoreAugmentedImageFragment
        // A session exists only once the availability and camera checks have passed, so a non-null
        // arSession shows they did.
        assertNotNull(screen.arSession)

        ar.finishActivity("/api/tab/photo/1")
        assertTrue(ar.isFinishing)
        // Robolectric does not pass results between activities by itself, so the AR activity's
        // result code and intent are handed to the main screen here. The main screen then shows
        // the photo tab named by the path given to finishActivity.
        shadowOf(main).receiveResult(request, shadowOf(ar).resultCode, shadowOf(ar).resultIntent)
        waitFor {
            main.supportFragmentManager.findFragmentById(R.id.content)!!.childFragmentManager
                .findFragmentById(R.id.content_fragment) is YLPhotoFragment
        }
    }

    @Test
    fun queryUrlAndArSnapEndInTheNotSupportedDialogWithAnEmptyTransition() {
        // With a mode=ocr query on an arcore URL, the activity gets the no-OCR message. The result
        // is still RESULT_OK and carries an empty transition URL.
        val ocr = start("arcore", "/api/tab/arcore/7?mode=ocr").get()
        assertClosingDialog(ocr, R.string.arcore_message_not_support_ocr)
        assertEquals(Activity.RESULT_OK, shadowOf(ocr).resultCode)
        assertEquals("", shadowOf(ocr).resultIntent.getStringExtra(YLARCoreActivity.EX_TRANSITION_URL))
        // The arsnap controller ends in the no-AR message.
        assertClosingDialog(start("arsnap", "/api/tab/arsnap/8").get(), R.string.arcore_message_not_support_ar)
    }

    @Test
    fun eachUnavailableDeviceEndsInItsMessage() {
        // Each case holds an availability, the install-prompt answer and the expected message. The
        // last case answers true, yet it still fails on a device that cannot run AR.
        val cases = listOf(
            // The install prompt is left (null) or declined (false); the user then comes back.
            Triple(Availability.SUPPORTED_NOT_INSTALLED, null, R.string.arcore_message_install_arcore),
            Triple(Availability.SUPPORTED_NOT_INSTALLED, false, R.string.arcore_message_install_arcore),
            Triple(Availability.SUPPORTED_APK_TOO_OLD, null, R.string.arcore_message_update_arcore),
            Triple(Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE, true, R.string.arcore_message_not_support_ar),
        )
        for ((availability, answer, message) in cases) {
            ArCoreApk.getInstance().setDevice(availability, false, true, answer)
            // pause() then resume() plays the return described in the list above, and the dialog
            // is read only after it.
            val controller = start("arcore", "/api/tab/arcore/7").pause().resume()
            assertClosingDialog(controller.get(), message)
        }
        // With the second flag true, an installed service still ends in the update-the-app
        // message.
        ArCoreApk.getInstance().setDevice(Availability.SUPPORTED_INSTALLED, true, true, true)
        assertClosingDialog(start("arcore", "/api/tab/arcore/7").get(), R.string.arcore_message_update_app)
        // With the third flag false, the outcome is the cannot-use-camera message instead.
        ArCoreApk.getInstance().setDevice(Availability.SUPPORTED_INSTALLED, false, false, true)
        assertClosingDialog(start("arcore", "/api/tab/arcore/7").get(), R.string.arcore_message_can_not_use_camera)
    }

    @Test
    fun refusedCameraPermissionEndsInItsMessage() {
        // CAMERA is not granted, so the activity asks for it during setup, and the shadow records
        // the request.
        val activity = start("arcore", "/api/tab/arcore/7", granted = false).get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The refusal is delivered by calling the callback with the request's own code and
        // permissions, as the system would.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertClosingDialog(activity, R.string.arcore_message_not_found_camera_permission)
    }
}
