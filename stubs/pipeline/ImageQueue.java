// Stand-in for CameraX's CameraCaptureResult (renamed pipeline.ImageQueue) and its capture callback.
package pipeline;

public class ImageQueue {
    public final long timestamp;

    public ImageQueue(long timestamp) {
        this.timestamp = timestamp;
    }

    public interface Listener {
        void onCaptureCompleted(ImageQueue result);
    }
}
