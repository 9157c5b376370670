// Stand-in for the renamed library component's listener, built from the providers it takes.
package core;

public final class ListenerFactory extends GraphFactory {
    public ListenerFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
