// Stand-in for the renamed library component's client, built from the providers it takes.
package core;

public final class ClientFactory extends GraphFactory {
    public ClientFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
