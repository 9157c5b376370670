package app.bridge;

import androidx.camera.core.impl.CameraCaptureResult;

/**
 * Factory hook for obtaining a CameraCaptureResult; implementations decide how each one is built.
 */
public interface CameraFactory {
    CameraCaptureResult newInstance();
}
