// Stand-in for CameraX's SessionProcessorSurface: a surface a session processor writes to; the
// plain camera gives it no platform surface.
package androidx.camera.core.impl;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class SessionProcessorSurface extends DeferrableSurface {
    public SessionProcessorSurface(Size size) {
        super(size);
    }

    @Override
    protected ListenableFuture<Surface> provideSurface() {
        // Gives null, unlike CameraX, which gives its own Surface.
        return Futures.immediateFuture(null);
    }
}
