// Stand-in for CameraX's AndroidImageProxy: a platform Image as a camera frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.util.Size;

import app.bridge.AbstractSurfaceFrame;
import pipeline.SurfaceInfo;

public final class AndroidImageProxy implements ImageProxy {
    private final Image image;

    public AndroidImageProxy(Image image) {
        this.image = image;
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
        // Copies the first plane as ARGB_8888 whatever the image format, unlike CameraX, which
        // converts YUV and JPEG frames.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(image.getPlanes()[0].getBuffer());
        return bitmap;
    }

    public AbstractSurfaceFrame getImageInfo() {
        return new AbstractSurfaceFrame() {
            public int getRotation() {
                return 0;
            }

            public long getTimestamp() {
                return image.getTimestamp();
            }

            public Matrix getMatrix() {
                return new Matrix();
            }

            public SurfaceInfo getSurfaceSize() {
                return new SurfaceInfo(new Size(getWidth(), getHeight()));
            }
        };
    }

    @Override
    public void close() {
        image.close();
    }
}
