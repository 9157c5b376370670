// Stand-in for CameraX's ImageProxy under its shortened name: one camera frame.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface j_2 extends AutoCloseable {
    int getWidth();

    int getHeight();

    /** The frame's pixels. */
    Bitmap toBitmap();

    /** Hands the frame back to the camera. */
    @Override
    void close();
}
