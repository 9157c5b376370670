/*
 * A media3 listener event built from load-event data it does not keep; invoke only casts the
 * listener to PlaybackListener, so a listener of any other type throws ClassCastException.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class EmptyCallback implements ListenerSet.Event {
    public EmptyCallback(PlaybackListener.EventInfo eventInfo, LoadEventInfo loadInfo, MediaLoadData loadData) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
