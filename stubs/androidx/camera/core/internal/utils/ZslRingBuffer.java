// Stand-in for CameraX's ZslRingBuffer: keeps the last three frames; a frame pushed out goes to
// the remove callback.
package androidx.camera.core.internal.utils;

import androidx.camera.core.ImageProxy;

import java.util.ArrayDeque;

public final class ZslRingBuffer implements RingBuffer<ImageProxy> {
    private static final int CAPACITY = 3;

    private final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();
    private final OnRemoveCallback<ImageProxy> onRemoveCallback;

    public ZslRingBuffer(OnRemoveCallback<ImageProxy> onRemoveCallback) {
        this.onRemoveCallback = onRemoveCallback;
    }

    @Override
    public synchronized void enqueue(ImageProxy frame) {
        // Every frame is kept here. CameraX's ZslRingBuffer closes frames whose capture results
        // fail its focus, exposure and white-balance checks.
        frames.addLast(frame);
        if (frames.size() > CAPACITY) {
            onRemoveCallback.onRemove(frames.removeFirst());
        }
    }

    @Override
    public synchronized ImageProxy dequeue() {
        return frames.pollLast();
    }
}
