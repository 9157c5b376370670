package app.bridge;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.ListenableFuture;

import pipeline.LazySurface;

public final class SizedSurfaceProvider extends LazySurface {

	public final SurfaceRequest surfaceRequest;

	public SizedSurfaceProvider(SurfaceRequest request, Size size) {
		super(34, size);
		surfaceRequest = request;
	}

	/**
	 * Returns the pending result already held by the request instead of creating a surface.
	 */
	@Override
	public ListenableFuture<Surface> provideSurface() {
		return surfaceRequest.mSurfaceFuture;
	}
}
