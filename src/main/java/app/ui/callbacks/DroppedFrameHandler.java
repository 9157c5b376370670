package app.ui.callbacks;

import buffer.FrameBuffer;

/** Closes a frame the ring buffer pushed out, handing it back to the camera. */
public final class DroppedFrameHandler implements FrameBuffer.OnRemove {
    @Override
    public void onRemove(androidx.camera.core.ImageProxy frame) {
        frame.close();
    }
}
