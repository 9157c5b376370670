// Stand-in for CameraX's ImageAnalysisConfig: the analysis use case's options.
package androidx.camera.core.impl;

public final class ImageAnalysisConfig {
    public static final String OPTION_BACKPRESSURE_STRATEGY = "camerax.core.imageAnalysis.backpressureStrategy";

    public final MutableOptionsBundle options;

    public ImageAnalysisConfig(MutableOptionsBundle options) {
        this.options = options;
    }
}
