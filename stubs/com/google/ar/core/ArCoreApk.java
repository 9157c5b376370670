// Stand-in for ARCore's ArCoreApk (not served): the device's ARCore and camera, whose state a run
// sets (installed, compatible, camera free and every install accepted unless set).
package com.google.ar.core;

import android.app.Activity;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public class ArCoreApk {
    /**
     * Only four of ARCore's availability values; the UNKNOWN_ states its check can report don't
     * exist here.
     */
    public enum Availability { SUPPORTED_INSTALLED, SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, UNSUPPORTED_DEVICE_NOT_CAPABLE }

    public enum InstallStatus { INSTALLED, INSTALL_REQUESTED }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    volatile Availability availability = Availability.SUPPORTED_INSTALLED;
    volatile boolean sdkTooOld = false;
    volatile boolean cameraAvailable = true;
    /** The user's answer to the install prompt: true installs, false declines, null leaves ARCore as it is. */
    private volatile Boolean installAnswer = true;
    private volatile boolean declined = false;

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    /** Sets the device's state: its ARCore, whether that needs a newer SDK than the app's, its camera and the install answer. */
    public void setDevice(Availability availability, boolean sdkTooOld, boolean cameraAvailable, Boolean installAnswer) {
        this.availability = availability;
        this.sdkTooOld = sdkTooOld;
        this.cameraAvailable = cameraAvailable;
        this.installAnswer = installAnswer;
        this.declined = false;
    }

    /**
     * INSTALLED when ARCore is there; else, asked by the user, prompts for the install (the answer is
     * applied at once) and tells INSTALL_REQUESTED; asked again after a refusal, throws.
     */
    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        if (availability == Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE) {
            throw new UnavailableDeviceNotCompatibleException();
        }
        if (availability == Availability.SUPPORTED_INSTALLED) {
            return InstallStatus.INSTALLED;
        }
        if (userRequestedInstall) {
            if (Boolean.TRUE.equals(installAnswer)) {
                availability = Availability.SUPPORTED_INSTALLED;
            }
            declined = Boolean.FALSE.equals(installAnswer);
            return InstallStatus.INSTALL_REQUESTED;
        }
        if (declined) {
            throw new UnavailableUserDeclinedInstallationException();
        }
        // Nothing more to ask: the session tells what is missing.
        return InstallStatus.INSTALLED;
    }
}
