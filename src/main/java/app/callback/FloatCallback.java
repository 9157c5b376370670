/*
 * A media3 listener event that keeps neither constructor argument; invoke only casts each listener
 * to PlaybackListener.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;

public final class FloatCallback implements ListenerSet.Event {
    public FloatCallback(PlaybackListener.EventInfo eventInfo, float f2) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
