package app.callback;

import java.io.IOException;

public final class MediaItemCallback implements i5.o_2.a_2 {
    public final w5.t_2 loadData;

    public MediaItemCallback(PlaybackListener.EventInfo eventInfo, w5.q_2 loadInfo, w5.t_2 loadData, IOException exception, boolean flag) {
        this.loadData = loadData;
    }

    /**
     * Only loadData is kept. The other constructor arguments are dropped.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).d(this.loadData);
    }
}
