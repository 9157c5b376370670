// Stand-in for CameraX's ImageAnalysis use case: once active, each frame the bound camera takes
// goes to its analyzer.
package androidx.camera.core;

import cameraconfig.AnalysisConfig;
import cameraconfig.MutableOptions;

public final class ImageAnalysis extends e_2 {
    /** The default configuration. */
    public static final AnalysisConfig p = new AnalysisConfig(new MutableOptions());

    /** Guards the analyzer. */
    public final Object m = new Object();
    /** The analyzer set by the app. */
    public e_2.a_2 n;
    /** 1 once the use case is active. */
    public int c;
    public final AnalysisConfig config;

    public ImageAnalysis(AnalysisConfig config) {
        this.config = config;
    }

    /** Tells the camera the use case's state changed; an active one takes frames. */
    public void l() {
    }

    /** A frame from the bound camera. */
    public void deliver(j_2 image) {
        if (c != 1) {
            image.close();
            return;
        }
        l.analyze(image);
    }

    public static final class Builder {
        public final MutableOptions a = new MutableOptions();
    }
}
