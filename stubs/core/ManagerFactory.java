// Stand-in for the renamed library component's manager, built from the providers it takes.
package core;

public final class ManagerFactory extends GraphFactory {
    public ManagerFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
