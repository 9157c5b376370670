// Stand-in for CameraX's ImageCapture use case (shortened name n_2).
package androidx.camera.core;

public class n_2 extends UseCase {
}
