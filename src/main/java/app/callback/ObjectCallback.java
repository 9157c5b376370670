/*
 * A media3 listener event that stores a kind and a value, but invoke only casts the listener to
 * PlaybackListener in both branches, so neither field changes the outcome.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;

public final class ObjectCallback implements ListenerSet.Event {
    public final int kind;
    public final Object value;

    public ObjectCallback(PlaybackListener.EventInfo eventInfo, Object param, int id) {
        this.kind = id;
        this.value = param;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }
}
