// Stand-in for the renamed library component's feature set, built from the providers it takes.
package core;

public final class FeatureFactory extends GraphFactory {
    public FeatureFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
