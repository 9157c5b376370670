/*
 * Runs one frame analysis and reports the outcome through a CallbackToFutureAdapter completer. If
 * the processor is no longer attached, the frame is closed and the future fails with
 * OperationCanceledException. Otherwise the frame goes to the analyzer and the future completes
 * with null.
 */
package app.bridge;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.OperationCanceledException;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisAbstractAnalyzer;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** One analysis of a frame (the cropped one when given); a detached processor drops it. */
final class AnalyzeImageRunnable implements Runnable {
    private final ImageAnalysisAbstractAnalyzer processor;
    private final ImageProxy image;
    private final ImageProxy croppedImage;
    private final ImageAnalysis.Analyzer analyzer;
    private final CallbackToFutureAdapter.Completer<Object> completer;

    AnalyzeImageRunnable(ImageAnalysisAbstractAnalyzer processor, ImageProxy image, Matrix matrix,
            ImageProxy croppedImage, Rect cropRect, ImageAnalysis.Analyzer analyzer,
            CallbackToFutureAdapter.Completer<Object> completer) {
        this.processor = processor;
        this.image = image;
        this.croppedImage = croppedImage;
        this.analyzer = analyzer;
        this.completer = completer;
    }

    @Override
    public void run() {
        // The attachment check happens when the task runs, not when it is built, so a frame queued
        // before detaching is still dropped.
        if (!processor.mIsAttached) {
            image.close();
            completer.setException(new OperationCanceledException("ImageAnalysis is detached"));
            return;
        }
        // The cropped frame wins when present, and cachedSize is taken from the frame the analyzer
        // receives; e.g. a 640x480 crop of a 1920x1080 frame records 640x480.
        ImageProxy output = croppedImage != null ? croppedImage : image;
        processor.cachedSize = new Size(output.getWidth(), output.getHeight());
        analyzer.analyze(output);
        completer.set(null);
    }
}
