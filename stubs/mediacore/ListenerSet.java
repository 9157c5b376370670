// Stand-in for Media3's ListenerSet (renamed mediacore.ListenerSet), handing on to i5.o_2's event role.
package mediacore;

public final class ListenerSet {
    public interface Event extends i5.o_2.a_2 {
    }
}
