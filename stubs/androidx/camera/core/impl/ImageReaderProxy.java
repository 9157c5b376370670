// Stand-in for CameraX's ImageReaderProxy: a source of camera images.
package androidx.camera.core.impl;

import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy extends AutoCloseable {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    int getWidth();

    int getHeight();

    Surface getSurface();

    int getImageFormat();

    int getMaxImages();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    @Override
    void close();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
