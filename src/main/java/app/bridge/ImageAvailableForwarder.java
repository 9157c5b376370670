/*
 * Bridges the platform ImageReader callback to a camera-layer listener. For each available image
 * it checks, under the owner's lock, that the listener was not cleared. It then posts a call on
 * the user's executor that passes the owning proxy rather than the raw reader. ImageReaderProxy
 * creates a new forwarder on each setOnImageAvailableListener call.
 */
package app.bridge;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener val$listener;
    public final ImageReaderProxy val$owner;
    public final Executor val$userExecutor;

    public ImageAvailableForwarder(ImageReaderProxy imageReaderProxy, Executor executor, androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener listener) {
        this.val$owner = imageReaderProxy;
        this.val$userExecutor = executor;
        this.val$listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderProxy imageReaderProxy = this.val$owner;
        Executor executor = this.val$userExecutor;
        androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener listener = this.val$listener;
        // The cleared flag is read under the owner's lock, so once clearOnImageAvailableListener() has run no new dispatch is
        // queued.
        synchronized (imageReaderProxy.lock) {
            if (!imageReaderProxy.listenerCleared) {
                // The listener runs later on the executor, outside the lock, so a post queued just
                // before a clear can still fire once.
                executor.execute(() -> listener.onImageAvailable(imageReaderProxy));
            }
        }
    }
}
