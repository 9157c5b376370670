// Stand-in for CameraX's ImageReaderProxy (shortened name z.s0_2): a source of camera images.
package z;

import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public interface s0_2 extends AutoCloseable {
    ImageProxy g();

    ImageProxy b();

    int getWidth();

    int getHeight();

    Surface getSurface();

    int c();

    int e();

    void d();

    void f(a_2 listener, Executor executor);

    @Override
    void close();

    interface a_2 {
        void a(s0_2 reader);
    }
}
