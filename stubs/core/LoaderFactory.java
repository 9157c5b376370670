// Stand-in for the renamed library component's loader, built from the providers it takes.
package core;

public final class LoaderFactory extends GraphFactory {
    public LoaderFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
