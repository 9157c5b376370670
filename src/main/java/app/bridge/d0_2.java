package app.bridge;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.OperationCanceledException;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** One analysis of a frame (the cropped one when given); a detached processor drops it. */
final class d0_2 implements Runnable {
    private final androidx.camera.core.f_2 processor;
    private final androidx.camera.core.j_2 image;
    private final androidx.camera.core.j_2 croppedImage;
    private final androidx.camera.core.e_2.a_2 analyzer;
    private final CallbackToFutureAdapter.Completer<Object> completer;

    d0_2(androidx.camera.core.f_2 processor, androidx.camera.core.j_2 image, Matrix matrix,
            androidx.camera.core.j_2 croppedImage, Rect cropRect, androidx.camera.core.e_2.a_2 analyzer,
            CallbackToFutureAdapter.Completer<Object> completer) {
        this.processor = processor;
        this.image = image;
        this.croppedImage = croppedImage;
        this.analyzer = analyzer;
        this.completer = completer;
    }

    @Override
    public void run() {
        if (!processor.attached) {
            image.close();
            completer.setException(new OperationCanceledException("ImageAnalysis is detached"));
            return;
        }
        androidx.camera.core.j_2 output = croppedImage != null ? croppedImage : image;
        processor.cachedSize = new Size(output.getWidth(), output.getHeight());
        analyzer.analyze(output);
        completer.set(null);
    }
}
