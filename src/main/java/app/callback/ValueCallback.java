package app.callback;

/**
 * invoke does not read value. It only calls getClass, which throws on a null listener.
 */
public final class ValueCallback implements i5.o_2.a_2 {
    public final Object value;

    public ValueCallback(PlaybackListener.EventInfo eventInfo, Object obj, long j2) {
        this.value = obj;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
