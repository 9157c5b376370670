// Stand-in for CameraX's Exif data (renamed exif.ExifRecord): the rotation written with an image.
package exif;

public final class ExifRecord {
    public final int rotation;

    ExifRecord(int rotation) {
        this.rotation = rotation;
    }

    public static final class Builder {
        private int rotation;

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public ExifRecord build() {
            return new ExifRecord(rotation);
        }
    }
}
