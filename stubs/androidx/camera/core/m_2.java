// Stand-in for CameraX's ProcessingImageReader (shortened name m_2): a capture bundle's images
// gathered for a processor; closing completes its close future.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

import app.bridge.DispatchingCallback;

public final class m_2 {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> k;
    public final ListenableFuture<Object> closeFuture = CallbackToFutureAdapter.getFuture(new DispatchingCallback(0, this));
    /** The pending capture bundle. */
    public ListenableFuture<?> s;
    public final Bundle q = new Bundle();

    public void close() {
        synchronized (a) {
            k.set(null);
        }
    }

    /** The images gathered for the current bundle; e() drops them. */
    public static final class Bundle extends ArrayList<ImageProxy> {
        public void e() {
            forEach(ImageProxy::close);
            clear();
        }
    }
}
