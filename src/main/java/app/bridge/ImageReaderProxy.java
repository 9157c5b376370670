/*
 * Wraps an android.media.ImageReader behind the camera-layer ImageReaderProxy interface. Every
 * reader call is serialized on one lock, and each acquired Image is turned into an
 * AndroidImageProxy. Listener registration goes through ImageAvailableForwarder, which reads
 * listenerCleared under the same lock. That orders setting and clearing the listener against
 * incoming image callbacks. Platform callbacks arrive on the main thread handler and are then
 * posted to the caller's executor.
 */
package app.bridge;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.camera.core.impl.utils.MainThreadAsyncHandler;

import java.util.concurrent.Executor;

public class ImageReaderProxy implements androidx.camera.core.impl.ImageReaderProxy {
    public final ImageReader imageReader;
    /**
     * Guards imageReader and listenerCleared; ImageAvailableForwarder synchronizes on the same
     * object.
     */
    public final Object lock = new Object();
    /**
     * Starts true so no image is forwarded until setOnImageAvailableListener() registers a
     * listener.
     */
    public boolean listenerCleared = true;

    public ImageReaderProxy(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public androidx.camera.core.ImageProxy acquireNextImage() {
        synchronized (this.lock) {
            Image image = null;
            try {
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                // Only a RuntimeException with exactly this message is swallowed and treated as no
                // image; any other runtime failure propagates.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            // Null means either no image was queued or the reader context was not ready, so
            // callers must handle a null return.
            if (image == null) {
                return null;
            }
            // Each successful call returns a new wrapper around the acquired Image.
            androidx.camera.core.AndroidImageProxy imageProxy = new androidx.camera.core.AndroidImageProxy(image);
            return imageProxy;
        }
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.imageReader.getHeight();
        }
        return height;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.imageReader.getSurface();
        }
        return surface;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.imageReader.getWidth();
        }
        return width;
    }

    @Override
    public androidx.camera.core.ImageProxy acquireLatestImage() {
        synchronized (this.lock) {
            Image image = null;
            try {
                // acquireLatestImage skips ahead to the newest queued image; the null and
                // exception rules match acquireNextImage.
                image = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            androidx.camera.core.AndroidImageProxy imageProxy = new androidx.camera.core.AndroidImageProxy(image);
            return imageProxy;
        }
    }

    @Override
    public final int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.imageReader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.imageReader.close();
        }
    }

    @Override
    public final void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            // The flag is set before the platform listener is removed, both under the lock. A
            // callback already entering ImageAvailableForwarder then sees the flag and posts
            // nothing.
            this.listenerCleared = true;
            this.imageReader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        synchronized (this.lock) {
            // Clearing the flag and installing the new forwarder happen under one lock, so no
            // callback sees the flag open without a forwarder in place.
            this.listenerCleared = false;
            // The platform callback is delivered on the main thread handler; the forwarder then
            // hands it to executor.
            this.imageReader.setOnImageAvailableListener(new ImageAvailableForwarder(this, executor, listener), MainThreadAsyncHandler.getInstance());
        }
    }
}
