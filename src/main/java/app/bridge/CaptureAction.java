/*
 * Session error listener that rebuilds the video encoder for the stored camera id and size, then
 * signals a reset, but only while that camera is still current.
 */
package app.bridge;

import android.util.Size;

import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.SessionConfig;

public final class CaptureAction implements SessionConfig.ErrorListener {

	public final VideoCapture camera;
	public final String cameraId;
	public final Size size;

	/**
	 * All three values are fixed here and reused on every error callback.
	 */
	public CaptureAction(VideoCapture first, String second, Size third) {
		camera = first;
		cameraId = second;
		size = third;
	}

	@Override
	public void onError() {
		// Does nothing unless camera.isCurrentCamera(cameraId) is true; then setupEncoder runs before
		// notifyReset.
		if (camera.isCurrentCamera(cameraId)) {
			camera.setupEncoder(cameraId, size);
			camera.notifyReset();
		}
	}
}
