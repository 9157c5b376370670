// Stand-in for CameraX's ExifData: the orientation written with an image.
package androidx.camera.core.impl.utils;

public final class ExifData {
    public final int orientationDegrees;

    ExifData(int orientationDegrees) {
        this.orientationDegrees = orientationDegrees;
    }

    public static final class Builder {
        private int orientationDegrees;

        public Builder setOrientationDegrees(int orientationDegrees) {
            this.orientationDegrees = orientationDegrees;
            return this;
        }

        public ExifData build() {
            return new ExifData(orientationDegrees);
        }
    }
}
