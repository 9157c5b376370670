// Stand-in for CameraX's ForwardingImageProxy: a frame that tells its close listeners once closed.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ForwardingImageProxy implements ImageProxy {
    private final ImageProxy image;
    private final List<OnImageCloseListener> listeners = new ArrayList<>();

    public ForwardingImageProxy(ImageProxy image) {
        this.image = image;
    }

    public void addOnImageCloseListener(OnImageCloseListener listener) {
        // A listener added twice is told twice here, unlike CameraX, which keeps its listeners in
        // a set.
        listeners.add(listener);
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public Bitmap toBitmap() {
        return image.toBitmap();
    }

    @Override
    public void close() {
        image.close();
        for (OnImageCloseListener listener : listeners) {
            listener.onImageClose(this);
        }
    }

    public interface OnImageCloseListener {
        void onImageClose(ImageProxy image);
    }
}
