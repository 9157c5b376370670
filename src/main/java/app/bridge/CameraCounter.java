package app.bridge;

import androidx.camera.core.MetadataImageReader;

import pipeline.ImageQueue;

public final class CameraCounter implements ImageQueue.Listener {

	public final MetadataImageReader camera;

	public CameraCounter(MetadataImageReader owner) {
		camera = owner;
	}

	@Override
	public void onCaptureCompleted(ImageQueue result) {
		MetadataImageReader camera_ = camera;
		Object valueLock = camera_.a;
		// The count changes under the camera's lock; j(result) runs after the lock is released.
		synchronized (valueLock) {
			camera_.c++;
		}
		camera_.j(result);
	}
}
