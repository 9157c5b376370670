// Stand-in for the transport runtime's PersistedEvent (shortened name kb.h_2): a stored event.
package kb;

public abstract class h_2 {
    /** The event's row id. */
    public abstract long b();

    public abstract fb.k_2 c();

    public abstract fb.a_2 a();
}
