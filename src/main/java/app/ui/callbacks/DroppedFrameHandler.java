package app.ui.callbacks;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

/** Closes a frame the ring buffer pushed out, handing it back to the camera. */
public final class DroppedFrameHandler implements RingBuffer.OnRemoveCallback<ImageProxy> {
    @Override
    public void onRemove(ImageProxy frame) {
        // Closing hands the frame's image buffer back to the camera. An unclosed frame would keep
        // that buffer from it.
        frame.close();
    }
}
