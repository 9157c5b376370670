// Stand-in for CameraX's SurfaceRequest: a camera's request for a surface of a size.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

import app.bridge.SizedSurfaceProvider;
import app.bridge.SwitchRunnable;

public final class SurfaceRequest {
    public final Size size;
    public final ResolvableFuture<Surface> mSurfaceFuture = ResolvableFuture.create();
    public final SizedSurfaceProvider mInternalDeferrableSurface;

    public SurfaceRequest(Size size) {
        this.size = size;
        this.mInternalDeferrableSurface = new SizedSurfaceProvider(this, size);
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Result> listener) {
        // A surface that is taken gets no result here, unlike CameraX, which tells the listener
        // once the camera is done with it.
        if (!mSurfaceFuture.set(surface) && mSurfaceFuture.isCancelled()) {
            executor.execute(new SwitchRunnable(0, listener, surface));
        }
    }

    /** What became of a provided surface. */
    public static final class Result {
        public static final int RESULT_WILL_NOT_PROVIDE_SURFACE = 4;

        private final int resultCode;
        private final Surface surface;

        private Result(int resultCode, Surface surface) {
            this.resultCode = resultCode;
            this.surface = surface;
        }

        public static Result of(int resultCode, Surface surface) {
            return new Result(resultCode, surface);
        }

        public int getResultCode() {
            return resultCode;
        }

        public Surface getSurface() {
            return surface;
        }
    }
}
