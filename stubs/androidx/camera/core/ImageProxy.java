// Stand-in for CameraX's ImageProxy: one camera frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    /** The frame's pixels. */
    Bitmap toBitmap();

    /** Hands the frame back to the camera. */
    @Override
    void close();
}
