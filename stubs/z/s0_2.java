// Stand-in for CameraX's ImageReaderProxy (shortened name z.s0_2): a source of camera images.
package z;

import android.view.Surface;

import androidx.camera.core.j_2;

import java.util.concurrent.Executor;

public interface s0_2 extends AutoCloseable {
    /** The oldest queued image, or null. */
    j_2 g();

    /** The newest image, older ones dropped, or null. */
    j_2 b();

    int getWidth();

    int getHeight();

    Surface getSurface();

    /** The image format. */
    int c();

    /** The most images held at once. */
    int e();

    /** Clears the listener. */
    void d();

    /** Sets the listener, told on executor when an image is ready. */
    void f(a_2 listener, Executor executor);

    @Override
    void close();

    interface a_2 {
        void a(s0_2 reader);
    }
}
