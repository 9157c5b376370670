// Stand-in for CameraX's ImageOutputConfig: its option ids.
package androidx.camera.core.impl;

public interface ImageOutputConfig {
    String OPTION_TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution";
    String OPTION_TARGET_ASPECT_RATIO = "camerax.core.imageOutput.targetAspectRatio";
}
