/*
 * Base for frame metadata: applyTo copies the subclass's rotation into an EXIF builder as
 * orientation degrees, while subclasses supply rotation, timestamp, matrix and surface size.
 */
package app.bridge;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;
import pipeline.SurfaceInfo;

public abstract class AbstractSurfaceFrame implements ImageDetails {

	/**
	 * Final, so subclasses can change only the reported rotation, not how it is written.
	 */
	@Override
	public final void applyTo(ExifData.Builder builder) {
		builder.setOrientationDegrees(getRotation());
	}

	@Override
	public abstract int getRotation();

	@Override
	public abstract long getTimestamp();

	public abstract Matrix getMatrix();

	@Override
	public abstract SurfaceInfo getSurfaceSize();
}
