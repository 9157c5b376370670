// Stand-in for CameraX's ImmediateSurface: the surface an image analysis pipeline makes at once;
// the plain camera gives it no platform surface.
package androidx.camera.core.impl;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class ImmediateSurface extends DeferrableSurface {
    public ImmediateSurface(Size size) {
        super(size);
    }

    @Override
    protected ListenableFuture<Surface> provideSurface() {
        // Gives null, unlike CameraX, which gives the Surface it was made with.
        return Futures.immediateFuture(null);
    }
}
