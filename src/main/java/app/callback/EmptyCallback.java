package app.callback;

/**
 * The constructor arguments are discarded. invoke only throws when the listener is null.
 */
public final class EmptyCallback implements i5.o_2.a_2 {
    public EmptyCallback(PlaybackListener.EventInfo eventInfo, w5.q_2 loadInfo, w5.t_2 loadData) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
