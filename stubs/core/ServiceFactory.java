// Stand-in for the renamed library component's service, built from the providers it takes.
package core;

public final class ServiceFactory extends GraphFactory {
    public ServiceFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
