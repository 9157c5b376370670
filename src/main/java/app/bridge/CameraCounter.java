package app.bridge;

import pipeline.ImageQueue;

public final class CameraCounter implements ImageQueue.Listener {

	public final androidx.camera.core.k_2 camera;

	public CameraCounter(androidx.camera.core.k_2 owner) {
		camera = owner;
	}

	@Override
	public void onCaptureCompleted(ImageQueue result) {
		androidx.camera.core.k_2 camera_ = camera;
		Object valueLock = camera_.a;
		// The count changes under the camera's lock; j(result) runs after the lock is released.
		synchronized (valueLock) {
			camera_.c++;
		}
		camera_.j(result);
	}
}
