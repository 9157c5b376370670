/*
 * Provides the ARCore lifecycle shared by the AR fragments, with hooks that subclasses override.
 * onCreate requests any permissions in permissions that are not yet granted. A denial shows an
 * error dialog that finishes the host activity. While no session exists, onResume waits until all
 * permissions are granted. It then asks ARCore to install if needed, and creates and configures
 * the session through createSession and getSessionConfiguration. After a successful setup, each
 * onResume calls reloadData and then resumeSession. A CameraNotAvailableException from
 * resumeSession closes and clears the session.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog

@AndroidEntryPoint
open class YLARCoreBaseFragment : Hilt_YLARCoreBaseFragment() {

    companion object {
        const val DIALOG_TAG_MESSAGE = "MessageDialog"
        const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    /** Whether the ARCore installation has already been requested. */
    private var installRequested: Boolean = false

    /**
     * Checked in both onCreate and onResume. A subclass overriding this list changes which
     * permissions gate session setup.
     */
    open var permissions: List<PermissionManager.Permission> = listOf(PermissionManager.Permission.CAMERA)
    @StringRes
    open var permissionErrorMessageId = R.string.arcore_message_not_found_camera_permission

    /** ARSession */
    var arSession: Session? = null

    /**
     * Set to true only after setup succeeds and never reset in this class, so reloadData runs on
     * that resume and on every later one.
     */
    var shouldConfigureSession = false

    /**
     * When null, createSession builds a plain Session(context) with no extra features.
     */
    open val sessionFeatures: Set<Session.Feature>? = null

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.startInteraction("Display ${this::class.java.simpleName}")

        // Reset for each new instance so that its first requestInstall call passes true, which
        // allows ARCore to prompt for installation.
        installRequested = false

        activity?.let {
            // Two cases trigger a request: permissions that still need requesting, and permissions
            // denied before. In either case, a result that is not fully granted shows the
            // permission error.
            val checkResult = permissionManager.checkPermissionStates(permissions)
            if (checkResult.requireRequestPermissions.isNotEmpty()) {
                permissionManager.requestPermissions(permissions) {
                    if (!it.allGranted) {
                        showError(Exception("Permission Check"), permissionErrorMessageId)
                    }
                }
            } else if (checkResult.preDeniedPermissions.isNotEmpty()) {
                permissionManager.requestPermissions(permissions) {
                    if (!it.allGranted) {
                        showError(Exception("Permission Check"), permissionErrorMessageId)
                    }
                }
            }
        }
    }

    @Throws(
        UnavailableApkTooOldException::class,
        UnavailableArcoreNotInstalledException::class,
        UnavailableDeviceNotCompatibleException::class,
        UnavailableSdkTooOldException::class
    )
    fun createSession(): Session = sessionFeatures?.let { Session(context, it) } ?: Session(context)

    /**
     * The default returns null, and that value goes straight into Session.configure. Subclasses
     * return their own Config.
     */
    open fun getSessionConfiguration(session: Session): Config? = null

    open fun configureSession() {}

    override fun onResume() {
        super.onResume()
        val session = arSession
        // The labelled run lets return@setup leave only this block. The code below still runs,
        // with shouldConfigureSession unchanged.
        if (session == null) run setup@{
            var exception: Exception? = null
            var messageId: Int? = null
            try {

                // Without all permissions granted, no session is created and no error is shown.
                // Setup is tried again on a later onResume.
                if (!permissionManager.checkPermissionStates(permissions).allGranted) {
                    return@setup
                }

                //ARCoreの対応状態をチェック
                when (ArCoreApk.getInstance().requestInstall(activity, !installRequested)) {
                    ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                        installRequested = true
                        return@setup
                    }
                    ArCoreApk.InstallStatus.INSTALLED -> Unit
                }

                // arSession is set before configure runs. If configure throws, the session stays
                // non-null, and later onResume calls skip this setup block.
                arSession = createSession()
                arSession?.configure(getSessionConfiguration(arSession!!))

            } catch (e: UnavailableArcoreNotInstalledException) {
                // Unlike the other failures, a missing ARCore is not reported to New Relic.
                exception = e
                messageId = R.string.arcore_message_install_arcore
            } catch (e: UnavailableUserDeclinedInstallationException) {
                exception = e
                messageId = R.string.arcore_message_install_arcore

                // record
                NewRelic.recordHandledException(
                    e,
                    mapOf("errorNo" to "202311-122")
                )
            } catch (e: UnavailableApkTooOldException) {
                exception = e
                messageId = R.string.arcore_message_update_arcore

                // record
                NewRelic.recordHandledException(
                    e,
                    mapOf("errorNo" to "202311-123")
                )
            } catch (e: UnavailableSdkTooOldException) {
                exception = e
                messageId = R.string.arcore_message_update_app

                // record
                NewRelic.recordHandledException(
                    e,
                    mapOf("errorNo" to "202311-124")
                )
            } catch (e: Exception) {
                // Any other failure, including one from Session creation or configure, is treated
                // as the device not supporting AR.
                exception = e
                messageId = R.string.arcore_message_not_support_ar

                // record
                NewRelic.recordHandledException(
                    e,
                    mapOf("errorNo" to "202311-125")
                )
            }

            // Every catch sets both values, so this checks whether any exception was caught.
            if (null != messageId && null != exception) {
                showError(exception, messageId)
            } else {
                shouldConfigureSession = true
            }
        }

        if (shouldConfigureSession) {
            reloadData()
        }

        // Called on every resume, even when arSession is null because permissions or installation
        // are still pending. Overrides must handle a null session.
        try {
            resumeSession()
        } catch (e: CameraNotAvailableException) {
            showError(e, R.string.arcore_message_can_not_use_camera)
            // The session is closed and cleared, so the next onResume tries to create it again.
            arSession?.close()
            arSession = null
        }
    }

    @Throws(CameraNotAvailableException::class)
    open fun resumeSession() { }

    open fun reloadData() {}

    /**
     * エラー表示
     */
    fun showError(exception: Throwable, @StringRes stringId: Int) {
        getString(stringId)
        // The dialog lives in the child fragment manager. OK finishes the host activity only when
        // the context is an Activity.
        YLMessageDialog.newInstance(getString(stringId), getString(android.R.string.ok)).apply {
            setPositiveClickListener {
                (context as? Activity)?.finish()
            }
            show(this@YLARCoreBaseFragment.childFragmentManager, DIALOG_TAG_MESSAGE)
        }
    }
}
