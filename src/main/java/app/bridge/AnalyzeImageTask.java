/*
 * Runs one image analysis pass on a given executor and exposes it as a future.
 * CallbackToFutureAdapter calls attachCompleter, which hands all seven captured values and the
 * completer to an AnalyzeImageRunnable. The fields are set once at construction and are only
 * passed on.
 */
package app.bridge;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisAbstractAnalyzer;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class AnalyzeImageTask implements CallbackToFutureAdapter.Resolver<Object> {
    public final ImageAnalysis.Analyzer val$analyzer;
    public final ImageProxy val$croppedImage;
    public final Rect val$cropRect;
    public final Executor val$executor;
    public final ImageProxy val$image;
    public final Matrix val$matrix;
    public final ImageAnalysisAbstractAnalyzer val$processor;

    public AnalyzeImageTask(ImageAnalysisAbstractAnalyzer processor, Executor executor, ImageProxy image,
            Matrix matrix, ImageProxy croppedImage, Rect cropRect,
            ImageAnalysis.Analyzer analyzer) {
        this.val$processor = processor;
        this.val$executor = executor;
        this.val$image = image;
        this.val$matrix = matrix;
        this.val$croppedImage = croppedImage;
        this.val$cropRect = cropRect;
        this.val$analyzer = analyzer;
    }

    @Override
    public final String attachCompleter(final CallbackToFutureAdapter.Completer<Object> completer) {
        // Nothing here completes the future; completion is left to the runnable that receives
        // completer.
        this.val$executor.execute(new AnalyzeImageRunnable(this.val$processor, this.val$image, this.val$matrix, this.val$croppedImage, this.val$cropRect, this.val$analyzer, completer));
        // The returned string only labels the future for debugging; the future's value comes
        // through the completer.
        return "analyzeImage";
    }
}
