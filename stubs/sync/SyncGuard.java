// Stand-in for the renamed synchronization guard sync.SyncGuard: the block it runs alone.
package sync;

public final class SyncGuard {
    private SyncGuard() {
    }

    public interface CriticalBlock {
        Object execute();
    }
}
