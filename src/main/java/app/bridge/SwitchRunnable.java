/*
 * Runnable whose kind selects an action and how target and payload are cast: kind 0 tells a result
 * consumer that the payload surface will not be provided, kind 2 hands a surface request to a
 * preview's surface provider, and any kind outside 0 to 2 passes an exception payload to a session
 * dispatcher's listener.
 */
package app.bridge;

import android.view.Surface;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import session.SessionEvents;

public final class SwitchRunnable implements Runnable {

	public final int kind;
	public final Object target;
	public final Object payload;

	public SwitchRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void run() {
		// Target and payload types must match the kind; a mismatch throws ClassCastException when
		// run.
		switch (kind) {
			case 0:
				{
					((Consumer<SurfaceRequest.Result>) target).accept(SurfaceRequest.Result.of(SurfaceRequest.Result.RESULT_WILL_NOT_PROVIDE_SURFACE,
							(Surface) payload));
					break;
				}
			case 1:
				{
					((CaptureSession) target).getClass();
					throw null;
				}
			case 2:
				{
					Preview preview = (Preview) target;
					SurfaceRequest request = (SurfaceRequest) payload;
					// The provider is read when run executes, so a provider set after scheduling
					// is the one that receives the request.
					preview.mSurfaceProvider.onSurfaceRequested(request);
					break;
				}
			default:
				{
					SessionEvents.Dispatcher _this = (SessionEvents.Dispatcher) target;
					Exception error = (Exception) payload;
					_this.listener.onSessionError(error);
					break;
				}
		}
	}
}
