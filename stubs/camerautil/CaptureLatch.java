// Stand-in for CameraX's capture-complete latch (renamed camerautil.CaptureLatch): a future that
// completes once the capture is done.
package camerautil;

import com.google.common.util.concurrent.ListenableFuture;

import futures.CallbackFuture;

public final class CaptureLatch {
    public CallbackFuture.Completer completer;
    public final ListenableFuture<Object> future = CallbackFuture.getFuture(new app.ui.callbacks.CallbackDispatcher(0, this));

    public void onCaptureCompleted() {
        completer.set(null);
    }
}
