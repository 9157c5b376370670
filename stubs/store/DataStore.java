// Stand-in for the renamed data store store.DataStore: the computation run inside its guard.
package store;

public interface DataStore {
    Object compute();
}
