// Stand-in for CameraX's ProcessCameraProvider: the device's plain camera. Use cases bound to a
// lifecycle stay bound until it is destroyed; each frame a run gives the camera (feed) goes to the
// bound image analyses.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Camera camera = new Camera();
    private final List<ImageAnalysis> analyses = new CopyOnWriteArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Unbinds every use case. */
    public void unbindAll() {
        // No main-thread check here, unlike CameraX, which throws IllegalStateException off the
        // main thread.
        analyses.clear();
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Object... useCases) {
        // Only image analyses are kept and the selector is ignored, while CameraX binds every use
        // case to the selected camera and requires the main thread.
        for (Object useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ImageAnalysis analysis = (ImageAnalysis) useCase;
                analyses.add(analysis);
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(LifecycleOwner source) {
                        analyses.remove(analysis);
                    }
                });
            }
        }
        return camera;
    }

    /** Takes [frame] with the camera: each bound analysis gets it. */
    public void feed(Bitmap frame) {
        for (ImageAnalysis analysis : analyses) {
            analysis.deliver(new ImageProxy() {
                @Override
                public int getWidth() {
                    return frame.getWidth();
                }

                @Override
                public int getHeight() {
                    return frame.getHeight();
                }

                @Override
                public Bitmap toBitmap() {
                    return frame;
                }

                @Override
                public void close() {
                }
            });
        }
    }
}
