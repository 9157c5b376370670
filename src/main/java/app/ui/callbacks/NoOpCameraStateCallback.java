/*
 * Supplies a CameraDevice.StateCallback whose four overrides ignore every event, for callers that
 * require a callback but need no reaction.
 */
package app.ui.callbacks;

import android.hardware.camera2.CameraDevice;

/** 아무 동작도 하지 않는 카메라 상태 콜백. */
public final class NoOpCameraStateCallback extends CameraDevice.StateCallback {
    @Override public void onOpened(CameraDevice camera) {}
    @Override public void onDisconnected(CameraDevice camera) {}
    @Override public void onClosed(CameraDevice camera) {}
    @Override public void onError(CameraDevice camera, int error) {}
}
