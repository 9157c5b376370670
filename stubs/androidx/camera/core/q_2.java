// Stand-in for CameraX's SurfaceRequest (shortened name q_2): a camera's request for a surface of a size.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Executor;

import app.bridge.SizedSurfaceProvider;
import app.bridge.SwitchRunnable;
import function.Receiver;

public final class q_2 {
    public final Size size;
    public final ResolvableFuture<Surface> e = ResolvableFuture.create();
    public final SizedSurfaceProvider surface;

    public q_2(Size size) {
        this.size = size;
        this.surface = new SizedSurfaceProvider(this, size);
    }

    public void provideSurface(Surface surface, Executor executor, Receiver listener) {
        if (!e.set(surface) && e.isCancelled()) {
            executor.execute(new SwitchRunnable(0, listener, surface));
        }
    }
}
