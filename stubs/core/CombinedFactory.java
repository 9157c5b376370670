// Stand-in for the renamed library component's combined value, built from the providers it takes.
package core;

public final class CombinedFactory extends GraphFactory {
    public CombinedFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
