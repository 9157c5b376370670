package app.bridge;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

public final class CaptureAction implements SessionConfig.ErrorListener {

	public final androidx.camera.core.s_2 camera;
	public final String cameraId;
	public final Size size;

	public CaptureAction(androidx.camera.core.s_2 first, String second, Size third) {
		camera = first;
		cameraId = second;
		size = third;
	}

	@Override
	public void onError() {
		// Does nothing unless camera.isCurrentCamera(cameraId) is true; then z runs before notifyReset.
		if (camera.isCurrentCamera(cameraId)) {
			camera.z(size, cameraId);
			camera.notifyReset();
		}
	}
}
