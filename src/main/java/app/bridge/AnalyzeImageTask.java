package app.bridge;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class AnalyzeImageTask implements CallbackToFutureAdapter.Resolver<Object> {
    public final androidx.camera.core.e_2.a_2 val$analyzer;
    public final androidx.camera.core.j_2 val$croppedImage;
    public final Rect val$cropRect;
    public final Executor val$executor;
    public final androidx.camera.core.j_2 val$image;
    public final Matrix val$matrix;
    public final androidx.camera.core.f_2 val$processor;

    public AnalyzeImageTask(androidx.camera.core.f_2 processor, Executor executor, androidx.camera.core.j_2 image,
            Matrix matrix, androidx.camera.core.j_2 croppedImage, Rect cropRect,
            androidx.camera.core.e_2.a_2 analyzer) {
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
        // Returns right away; the analysis runs on the given executor, and the completer goes with
        // the task so the pending result can be finished from there.
        this.val$executor.execute(new d0_2(this.val$processor, this.val$image, this.val$matrix, this.val$croppedImage, this.val$cropRect, this.val$analyzer, completer));
        // This string only labels the pending result; it is not the analysis output.
        return "analyzeImage";
    }
}
