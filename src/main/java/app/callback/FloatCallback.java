package app.callback;

/**
 * The event info and the float are discarded. invoke only throws on a null listener.
 */
public final class FloatCallback implements i5.o_2.a_2 {
    public FloatCallback(PlaybackListener.EventInfo eventInfo, float f2) {
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
