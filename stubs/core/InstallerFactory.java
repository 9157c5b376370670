// Stand-in for the renamed library component's installer, built from the providers it takes.
package core;

public final class InstallerFactory extends GraphFactory {
    public InstallerFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
