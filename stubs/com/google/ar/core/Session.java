// Stand-in for ARCore's Session (not served): made only on a device whose ARCore (ArCoreApk) can
// run it; it resumes only while the device's camera is free.
package com.google.ar.core;

import android.content.Context;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import java.util.Collections;
import java.util.Set;

public class Session {
    public enum Feature { FRONT_CAMERA, SHARED_CAMERA }

    public Session(Context context) throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException,
            UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
        this(context, Collections.emptySet());
    }

    public Session(Context context, Set<Feature> features) throws UnavailableArcoreNotInstalledException,
            UnavailableApkTooOldException, UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
        // The features set is ignored here, unlike ARCore, where FRONT_CAMERA opens the front
        // camera.
        ArCoreApk device = ArCoreApk.getInstance();
        switch (device.availability) {
            case UNSUPPORTED_DEVICE_NOT_CAPABLE:
                throw new UnavailableDeviceNotCompatibleException();
            case SUPPORTED_NOT_INSTALLED:
                throw new UnavailableArcoreNotInstalledException();
            case SUPPORTED_APK_TOO_OLD:
                throw new UnavailableApkTooOldException();
            default:
                if (device.sdkTooOld) {
                    throw new UnavailableSdkTooOldException();
                }
        }
    }

    /** Takes [config]'s settings (none that the stand-in acts on). */
    public void configure(Config config) {
    }

    public void resume() throws CameraNotAvailableException {
        if (!ArCoreApk.getInstance().cameraAvailable) {
            throw new CameraNotAvailableException();
        }
    }

    /**
     * Does nothing in this stub, unlike ARCore, which stops the camera feed until resume.
     */
    public void pause() {
    }

    /**
     * Does nothing here, unlike ARCore, which releases the session's native resources.
     */
    public void close() {
    }
}
