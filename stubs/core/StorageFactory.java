// Stand-in for the renamed library component's storage, built from the providers it takes.
package core;

public final class StorageFactory extends GraphFactory {
    public StorageFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
