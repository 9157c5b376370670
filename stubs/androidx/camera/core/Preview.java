// Stand-in for CameraX's Preview use case; the plain camera draws no preview.
package androidx.camera.core;

public final class Preview {
    private Preview() {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
