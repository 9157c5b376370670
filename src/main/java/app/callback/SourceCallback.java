package app.callback;

public final class SourceCallback implements i5.o_2.a_2 {
    public final int kind;
    public final n5.f_2 source;

    public SourceCallback(int i, n5.f_2 source, PlaybackListener.EventInfo eventInfo) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 only null-checks the listener. Any other kind passes the stored source to
        // listener.b.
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
