// Stand-in for CameraX's ImageCapture use case.
package androidx.camera.core;

public class ImageCapture extends UseCase {
}
