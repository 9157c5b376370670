// Stand-in for the transport runtime's SynchronizationGuard: work run under its lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /**
     * Unlike the runtime's guard, this stub declares no runCriticalSection, so nothing here runs
     * under a lock.
     */
    interface CriticalSection<T> {
        T execute();
    }
}
