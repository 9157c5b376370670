// Stand-in for CameraX's VideoCapture use case (shortened name s_2): an encoder of a size, recording or not.
package androidx.camera.core;

import android.util.Size;

public class s_2 extends UseCase {
    public Size encoderSize;
    public boolean recording;

    public void z(Size size, String cameraId) {
        encoderSize = size;
    }

    public void A() {
        recording = false;
    }
}
