package app.bridge;

import exif.ExifRecord;
import pipeline.SurfaceInfo;

/** A camera frame's details: its rotation, when it was taken and its surface's size. */
public interface ImageDetails {
    /** Writes the details into an image's EXIF data. */
    void applyTo(ExifRecord.Builder builder);

    int getRotation();

    long getTimestamp();

    SurfaceInfo getSurfaceSize();
}
