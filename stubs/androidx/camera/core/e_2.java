// Stand-in for CameraX's ImageAnalysis under its shortened name: holds the Analyzer type.
package androidx.camera.core;

public final class e_2 {
    private e_2() {
    }

    /** Receives each frame of an image analysis use case; it must close the frame when done. */
    public interface a_2 {
        void analyze(j_2 image);
    }
}
