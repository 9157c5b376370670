/*
 * A media3 listener event that stores its value but keeps neither the event info nor the long;
 * invoke only casts the listener to PlaybackListener.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;

public final class ValueCallback implements ListenerSet.Event {
    public final Object value;

    public ValueCallback(PlaybackListener.EventInfo eventInfo, Object obj, long j2) {
        this.value = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
