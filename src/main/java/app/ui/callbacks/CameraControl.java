/*
 * Keeps the camera's capture callbacks together with the executor each should run on. Adding
 * updates the shared CallbackSet directly on the caller's thread, while removal is queued on the
 * control's own executor.
 */
package app.ui.callbacks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.camera.core.impl.CameraCaptureCallback;

/** The camera's capture callbacks, each with its executor. */
public final class CameraControl {
    public final CallbackSet callbackSet = new CallbackSet();
    private final Executor executor;

    public CameraControl(Executor executor) {
        this.executor = executor;
    }

    public void addCaptureCallback(Executor callbackExecutor, CameraCaptureCallback callback) {
        callbackSet.callbacks.add(callback);
        // Adding the same callback twice keeps one set entry and replaces its executor with the
        // newer one.
        callbackSet.executors.put(callback, callbackExecutor);
    }

    public void removeCaptureCallback(CameraCaptureCallback callback) {
        // Returns before the queued MultiTaskRunnable runs.
        executor.execute(new MultiTaskRunnable(0, this, callback));
    }

    public static final class CallbackSet {
        public final Set<CameraCaptureCallback> callbacks = new HashSet<>();
        public final Map<CameraCaptureCallback, Executor> executors = new HashMap<>();
    }
}
