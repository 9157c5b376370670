package app.bridge;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.atomic.AtomicReference;

import app.callback.PlaybackListener;

/**
 * Stores an attached completer in a shared reference, or forwards a listener event selected by {@code kind}.
 */
public final class SurfaceNamer implements CallbackToFutureAdapter.Resolver<Object>, ListenerSet.Event {

	/**
	 * kind picks how invoke() reads baseName, so baseName holds a String for attachCompleter and a
	 * VideoSize for every kind except 1.
	 */
	public final int kind;
	public final Object surfaceRef;
	public final Object baseName;

	public SurfaceNamer(int kind, Object surfaceRef, Object baseName) {
		this.kind = kind;
		this.surfaceRef = surfaceRef;
		this.baseName = baseName;
	}

	@Override
	public String attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
		// surfaceRef must be an AtomicReference and baseName a String, or the casts fail; the tag
		// returned is the name plus "-Surface".
		AtomicReference<CallbackToFutureAdapter.Completer<Object>> _surface = (AtomicReference<CallbackToFutureAdapter.Completer<Object>>) surfaceRef;
		final String _baseName = (String) baseName;
		_surface.set(completer);
		return _baseName + "-Surface";
	}

	@Override
	public void invoke(Object listener) {
		switch (kind) {
			case 1:
				{
					((PlaybackListener) listener).getClass();
					break;
				}
			default:
				{
					VideoSize size = (VideoSize) baseName;
					((PlaybackListener) listener).onVideoSizeChanged(size);
					break;
				}
		}
	}
}
