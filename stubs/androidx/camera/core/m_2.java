// Stand-in for CameraX's ProcessingImageReader (shortened name m_2): images of a capture bundle
// gathered for a processor; closing waits on its close future.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import app.bridge.DispatchingCallback;

public final class m_2 {
    public final Object a = new Object();
    /** Completes the close future. */
    public f3.b_2.a_2 k;
    public final ListenableFuture<Object> closeFuture = f3.b_2.a(new DispatchingCallback(0, this));
    /** The pending capture bundle's images. */
    public ListenableFuture<?> s;
    public final Bundle q = new Bundle();

    /** Closes the reader: its close future completes. */
    public void close() {
        synchronized (a) {
            k.set(null);
        }
    }

    /** Images gathered for the current capture bundle. */
    public static final class Bundle {
        public final List<j_2> images = new ArrayList<>();

        /** Drops the gathered images. */
        public void e() {
            for (j_2 image : images) {
                image.close();
            }
            images.clear();
        }
    }
}
