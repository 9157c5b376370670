// Stand-in for CameraX's RingBuffer: a bounded queue and the callback told of an element it drops.
package androidx.camera.core.internal.utils;

public interface RingBuffer<T> {
    void enqueue(T element);

    T dequeue();

    interface OnRemoveCallback<T> {
        void onRemove(T value);
    }
}
