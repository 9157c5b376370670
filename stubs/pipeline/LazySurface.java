// Stand-in for CameraX's DeferrableSurface with its surface future (renamed pipeline.LazySurface).
package pipeline;

import android.util.Size;
import android.view.Surface;

import async.PendingResult;
import cameraimpl.CameraSurface;

public abstract class LazySurface extends CameraSurface {
    public final int format;

    protected LazySurface(int format, Size size) {
        super(size);
        this.format = format;
    }

    public abstract PendingResult<Surface> provideSurface();
}
