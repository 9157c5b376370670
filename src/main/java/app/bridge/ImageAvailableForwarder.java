package app.bridge;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final z.s0_2.a_2 val$listener;
    public final ImageReaderProxy val$owner;
    public final Executor val$userExecutor;

    public ImageAvailableForwarder(ImageReaderProxy imageReaderProxy, Executor executor, z.s0_2.a_2 listener) {
        this.val$owner = imageReaderProxy;
        this.val$userExecutor = executor;
        this.val$listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderProxy imageReaderProxy = this.val$owner;
        Executor executor = this.val$userExecutor;
        z.s0_2.a_2 listener = this.val$listener;
        // The cleared flag is read under the owner's lock, so once d() has run no new dispatch is
        // queued.
        synchronized (imageReaderProxy.lock) {
            if (!imageReaderProxy.listenerCleared) {
                // The listener runs on the caller's executor, not on the thread that delivered the
                // image.
                executor.execute(new s.l_2(1, imageReaderProxy, listener));
            }
        }
    }
}
