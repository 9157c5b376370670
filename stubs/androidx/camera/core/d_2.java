// Stand-in for CameraX's ForwardingImageProxy (shortened name d_2): a frame that tells its close
// listeners once closed.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class d_2 implements j_2 {
    private final j_2 image;
    private final List<a_2> listeners = new ArrayList<>();

    public d_2(j_2 image) {
        this.image = image;
    }

    public void addOnImageCloseListener(a_2 listener) {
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
        for (a_2 listener : listeners) {
            listener.a(this);
        }
    }

    public interface a_2 {
        void a(j_2 image);
    }
}
