// Stand-in for the transport runtime's SynchronizationGuard (shortened name lb.b_2): work run under its lock.
package lb;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        Object execute();
    }
}
