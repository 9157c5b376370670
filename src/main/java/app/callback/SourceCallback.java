/*
 * A media3 listener event that carries decoder counters: kind 0 only casts the listener, and any
 * other kind passes the counters to the listener's b method.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

public final class SourceCallback implements ListenerSet.Event {
    public final int kind;
    public final DecoderCounters source;

    /**
     * eventInfo is not stored.
     */
    public SourceCallback(int i, DecoderCounters source, PlaybackListener.EventInfo eventInfo) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).b(this.source);
                return;
        }
    }
}
