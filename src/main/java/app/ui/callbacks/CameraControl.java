package app.ui.callbacks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import cameraimpl.CameraCallback;

/** The camera's capture callbacks, each with its executor. */
public final class CameraControl {
    public final CallbackSet callbackSet = new CallbackSet();
    private final Executor executor;

    public CameraControl(Executor executor) {
        this.executor = executor;
    }

    public void addCaptureCallback(Executor callbackExecutor, CameraCallback callback) {
        callbackSet.callbacks.add(callback);
        callbackSet.executors.put(callback, callbackExecutor);
    }

    public void removeCaptureCallback(CameraCallback callback) {
        executor.execute(new MultiTaskRunnable(0, this, callback));
    }

    public static final class CallbackSet {
        public final Set<CameraCallback> callbacks = new HashSet<>();
        public final Map<CameraCallback, Executor> executors = new HashMap<>();
    }
}
