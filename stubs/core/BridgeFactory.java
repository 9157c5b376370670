// Stand-in for the renamed library component's bridge, built from the providers it takes.
package core;

public final class BridgeFactory extends GraphFactory {
    public BridgeFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
