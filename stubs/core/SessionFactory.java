// Stand-in for the renamed library component's session, built from the providers it takes.
package core;

public final class SessionFactory extends GraphFactory {
    public SessionFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
