/*
 * Adapts a SurfaceRequest into a DeferrableSurface of the given size in private image format, so
 * the surface handed out is whatever the request's surface future resolves to.
 */
package app.bridge;

import android.graphics.ImageFormat;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SizedSurfaceProvider extends DeferrableSurface {

	public final SurfaceRequest surfaceRequest;

	public SizedSurfaceProvider(SurfaceRequest request, Size size) {
		super(size, ImageFormat.PRIVATE);
		surfaceRequest = request;
	}

	@Override
	public ListenableFuture<Surface> provideSurface() {
		// Returns the request's own future rather than a new one, so both sides observe the same
		// completion.
		return surfaceRequest.mSurfaceFuture;
	}
}
