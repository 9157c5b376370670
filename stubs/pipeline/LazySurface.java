// Stand-in for CameraX's DeferrableSurface with its surface future (renamed pipeline.LazySurface).
package pipeline;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import cameraimpl.CameraSurface;

public abstract class LazySurface extends CameraSurface {
    public final int format;

    protected LazySurface(int format, Size size) {
        super(size);
        this.format = format;
    }

    public abstract ListenableFuture<Surface> provideSurface();
}
