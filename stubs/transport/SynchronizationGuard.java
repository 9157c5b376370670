// Stand-in for the transport runtime's SynchronizationGuard (renamed transport.SynchronizationGuard):
// runs a section on its own.
package transport;

public final class SynchronizationGuard {
    public static synchronized Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }

    public interface CriticalSection {
        Object execute();
    }
}
