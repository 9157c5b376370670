// Stand-in for CameraX's VideoCapture use case: an encoder of a size, recording or not.
package androidx.camera.core;

import android.util.Size;

public class VideoCapture extends UseCase {
    public Size encoderSize;
    public boolean recording;

    public void setupEncoder(String cameraId, Size size) {
        encoderSize = size;
    }

    public void stopRecording() {
        recording = false;
    }
}
