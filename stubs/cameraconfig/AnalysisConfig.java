// Stand-in for CameraX's ImageAnalysisConfig (shortened name): the analysis use case's options.
package cameraconfig;

public final class AnalysisConfig {
    public static final String OPTION_BACKPRESSURE_STRATEGY = "camerax.core.imageAnalysis.backpressureStrategy";

    public final MutableOptions options;

    public AnalysisConfig(MutableOptions options) {
        this.options = options;
    }
}
