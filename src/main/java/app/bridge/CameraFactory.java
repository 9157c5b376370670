package app.bridge;

import pipeline.ImageQueue;

/**
 * Factory hook for obtaining an ImageQueue; implementations decide how each one is built.
 */
public interface CameraFactory {
    ImageQueue newInstance();
}
