/*
 * A media3 listener event that keeps only its kind. invoke casts the listener to PlaybackListener
 * in both branches and does nothing else, so kind has no effect.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;

public final class IndexedCallback implements ListenerSet.Event {
    public final int kind;

    public IndexedCallback(int i, PlaybackListener.EventInfo eventInfo, boolean z) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        PlaybackListener listener = (PlaybackListener) obj;
        switch (i) {
            case 0:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }
}
