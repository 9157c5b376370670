// Stand-in for the renamed library component's keyed value, built from the providers it takes.
package core;

public final class KeyedFactory extends GraphFactory {
    public KeyedFactory(int key, app.di.Provider provider) {
        super(key, provider);
    }
}
