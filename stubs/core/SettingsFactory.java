// Stand-in for the renamed library component's settings, built from the providers it takes.
package core;

public final class SettingsFactory extends GraphFactory {
    public SettingsFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
