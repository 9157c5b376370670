// Stand-in for CameraX's ZslRingBuffer (renamed buffer.FrameBuffer): keeps the last three frames; a
// frame pushed out goes to the remove callback.
package buffer;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;

public final class FrameBuffer {
    private static final int CAPACITY = 3;

    private final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();
    private final OnRemove onRemove;

    public FrameBuffer(OnRemove onRemove) {
        this.onRemove = onRemove;
    }

    public synchronized void enqueue(ImageProxy frame) {
        frames.addLast(frame);
        if (frames.size() > CAPACITY) {
            onRemove.onRemove(frames.removeFirst());
        }
    }

    public synchronized ImageProxy dequeue() {
        return frames.pollLast();
    }

    public interface OnRemove {
        void onRemove(ImageProxy frame);
    }
}
