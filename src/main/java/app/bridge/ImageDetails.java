package app.bridge;

import androidx.camera.core.impl.utils.ExifData;
import pipeline.SurfaceInfo;

/** A camera frame's details: its rotation, when it was taken and its surface's size. */
public interface ImageDetails {
    /** Writes the details into an image's EXIF data. */
    void applyTo(ExifData.Builder builder);

    int getRotation();

    long getTimestamp();

    SurfaceInfo getSurfaceSize();
}
