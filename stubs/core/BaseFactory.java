// Stand-in for the renamed library component's base, built from the providers it takes.
package core;

public final class BaseFactory extends GraphFactory {
    public BaseFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
