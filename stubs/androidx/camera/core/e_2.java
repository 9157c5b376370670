// Stand-in for CameraX's ImageAnalysis under its shortened name: its analyzer type and the pipeline
// it builds on a camera.
package androidx.camera.core;

import android.util.Size;

import app.bridge.CaptureSessionTask;

public class e_2 extends UseCase {
    public final ImageAnalysisAbstractAnalyzer l = new ImageAnalysisAbstractAnalyzer();
    /** The pipeline's surface, null while none is built. */
    public z.f0_2 o;

    /** A pipeline on cameraId: a surface of size for the frames, rebuilt on a session error. */
    public z.j1_2.b_2 x(String cameraId, z.m0_2 config, Size size) {
        o = new z.f0_2(size);
        return new z.j1_2.b_2().a(o).c(new CaptureSessionTask(this, cameraId, config, size));
    }

    /** Receives each frame of an image analysis use case; it must close the frame when done. */
    public interface a_2 {
        void analyze(j_2 image);
    }
}
