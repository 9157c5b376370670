// Stand-in for the transport runtime's AutoValue_PersistedEvent (shortened name kb.b_2).
package kb;

public final class b_2 extends h_2 {
    private final long id;
    private final fb.k_2 context;
    private final fb.a_2 event;

    public b_2(long id, fb.k_2 context, fb.a_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public fb.k_2 c() {
        return context;
    }

    @Override
    public fb.a_2 a() {
        return event;
    }
}
