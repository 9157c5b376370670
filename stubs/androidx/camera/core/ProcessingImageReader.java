// Stand-in for CameraX's ProcessingImageReader: a capture bundle's images gathered for a
// processor; closing completes its close future.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import app.bridge.DispatchingCallback;

public final class ProcessingImageReader {
    public final Object mLock = new Object();
    public CallbackToFutureAdapter.Completer<Object> mCloseCompleter;
    public final ListenableFuture<Object> mCloseFuture = CallbackToFutureAdapter.getFuture(new DispatchingCallback(0, this));
    /** The pending capture bundle's images. */
    public ListenableFuture<?> mSettableImageProxyFutureList;
    public final SettableImageProxyBundle mSettableImageProxyBundle = new SettableImageProxyBundle();

    public void close() {
        synchronized (mLock) {
            mCloseCompleter.set(null);
        }
    }
}
