// Stand-in for CameraX's surface size details (renamed pipeline.SurfaceInfo).
package pipeline;

import android.util.Size;

public final class SurfaceInfo {
    public final Size size;

    public SurfaceInfo(Size size) {
        this.size = size;
    }
}
