// Stand-in for Media3's MediaSourceList (renamed exoplayer.SourceList): its listener of period events
// and the forwarder that tells it.
package exoplayer;

import source.MediaSource;

public final class SourceList {
    public final Listener listener;

    public SourceList(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPeriodEvent(int windowIndex, MediaSource.PeriodId periodId);
    }

    public static final class EventForwarder {
        public final SourceList this$0;

        public EventForwarder(SourceList list) {
            this$0 = list;
        }
    }
}
