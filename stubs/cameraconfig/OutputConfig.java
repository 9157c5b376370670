// Stand-in for CameraX's ImageOutputConfig option ids (shortened name).
package cameraconfig;

public final class OutputConfig {
    public static final String OPTION_TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution";
    public static final String OPTION_TARGET_ASPECT_RATIO = "camerax.core.imageOutput.targetAspectRatio";

    private OutputConfig() {
    }
}
