// Stand-in for the transport runtime's EventStoreConfig: the event store's limits.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    private final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    /** The most events one batch reads. */
    public int getLoadBatchSize() {
        return loadBatchSize;
    }
}
