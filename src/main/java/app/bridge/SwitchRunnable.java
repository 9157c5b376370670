package app.bridge;

import android.view.Surface;

import camera.CaptureSession;
import function.Receiver;
import session.SessionEvents;

/**
 * Runs one action chosen by kind; target and payload must have the types that branch casts to, or
 * run() throws ClassCastException.
 */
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
		switch (kind) {
			case 0:
				{
					((Receiver) target).accept(new androidx.camera.core.b_2(4, (Surface) payload));
					break;
				}
			case 1:
				{
					((CaptureSession) target).getClass();
					throw null;
				}
			case 2:
				{
					androidx.camera.core.l_2.d_2 _this = (androidx.camera.core.l_2.d_2) target;
					androidx.camera.core.q_2 request = (androidx.camera.core.q_2) payload;
					_this.this$0.n.a(request);
					break;
				}
			// Any kind other than 0 to 2 reports payload to the listener as a session error.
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
