// Stand-in for CameraX's capture-complete latch (renamed camerautil.CaptureLatch): a future that
// completes once the capture is done.
package camerautil;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureLatch {
    public CallbackToFutureAdapter.Completer<Object> completer;
    public final ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(new app.ui.callbacks.CallbackDispatcher(0, this));

    public void onCaptureCompleted() {
        completer.set(null);
    }
}
