// Stand-in for Media3's ListenerSet (shortened name i5.o_2): its event and iteration-finished roles.
package i5;

public final class o_2 {
    private o_2() {
    }

    /** One event, told to each listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Told to each listener once the events of one iteration are sent, with their flags. */
    public interface b_2 {
        void f(Object listener, f5.o_2 flags);
    }
}
