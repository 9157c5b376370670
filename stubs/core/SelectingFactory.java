// Stand-in for the renamed library component's selected value, built from the providers it takes.
package core;

public final class SelectingFactory extends GraphFactory {
    public SelectingFactory(app.di.Provider provider, int index) {
        super(provider, index);
    }
}
