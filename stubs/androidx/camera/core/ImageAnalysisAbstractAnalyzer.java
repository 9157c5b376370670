// Stand-in for CameraX's ImageAnalysisAbstractAnalyzer: hands each frame to the analyzer on its
// executor through the analysis task.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public class ImageAnalysisAbstractAnalyzer extends f_2 {
    /** Guards the analyzer and its executor. */
    public final Object u = new Object();
    public e_2.a_2 d;
    public Executor j;

    /** Runs the analyzer on its executor with [image], or closes the frame when none is set. */
    void analyze(j_2 image) {
        e_2.a_2 analyzer;
        Executor executor;
        synchronized (u) {
            analyzer = d;
            executor = j;
        }
        if (analyzer == null || executor == null) {
            image.close();
            return;
        }
        CallbackToFutureAdapter.getFuture(new app.bridge.AnalyzeImageTask(this, executor, image, null, null, null, analyzer));
    }
}
