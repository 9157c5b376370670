// Stand-in for CameraX's DeferrableSurface: a surface of a size and format a camera session writes
// to, given once ready, released by each user and closed once for all.
package androidx.camera.core.impl;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class DeferrableSurface {
    public final Size size;
    public final int format;
    public boolean released;
    public boolean closed;

    public DeferrableSurface(Size size) {
        this(size, ImageFormat.PRIVATE);
    }

    public DeferrableSurface(Size size, int format) {
        this.size = size;
        this.format = format;
    }

    public void release() {
        released = true;
    }

    public void close() {
        closed = true;
    }

    protected abstract ListenableFuture<Surface> provideSurface();
}
