/*
 * A media3 listener event that keeps only the MediaLoadData from its load-error arguments and
 * passes it to the listener's d method; it does not store the load info, exception or flag.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public final class MediaItemCallback implements ListenerSet.Event {
    public final MediaLoadData loadData;

    public MediaItemCallback(PlaybackListener.EventInfo eventInfo, LoadEventInfo loadInfo, MediaLoadData loadData, IOException exception, boolean flag) {
        this.loadData = loadData;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).d(this.loadData);
    }
}
