// Stand-in for the renamed library component's registry, built from the providers it takes.
package core;

public final class RegistryFactory extends GraphFactory {
    public RegistryFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
