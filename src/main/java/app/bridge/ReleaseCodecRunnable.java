/*
 * Deferred codec release: when run, releases the stored MediaCodec only if release was requested
 * and the codec is non-null.
 */
package app.bridge;

import android.media.MediaCodec;

public final class ReleaseCodecRunnable implements Runnable {

	public final boolean enabled;
	public final MediaCodec codec;

	public ReleaseCodecRunnable(boolean shouldRelease, MediaCodec mediaCodec) {
		enabled = shouldRelease;
		codec = mediaCodec;
	}

	@Override
	public void run() {
		if (enabled) {
			if (codec != null) {
				codec.release();
			}
		}
	}
}
