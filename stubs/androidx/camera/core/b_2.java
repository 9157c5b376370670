// Stand-in for CameraX's SurfaceRequest.Result (shortened name b_2): what became of a provided surface.
package androidx.camera.core;

import android.view.Surface;

public final class b_2 {
    public final int code;
    public final Surface surface;

    public b_2(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
