// Stand-in for the renamed library component's handler, built from the providers it takes.
package core;

public final class HandlerFactory extends GraphFactory {
    public HandlerFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
