package app.bridge;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;

public final class CameraCounter extends CameraCaptureCallback {

	public final MetadataImageReader reader;

	public CameraCounter(MetadataImageReader owner) {
		reader = owner;
	}

	@Override
	public void onCaptureCompleted(CameraCaptureResult result) {
		// The count changes under the reader's lock; resultIncoming(result) runs after the lock is
		// released.
		synchronized (reader.mLock) {
			reader.mCompletedCaptureCount++;
		}
		reader.resultIncoming(result);
	}
}
