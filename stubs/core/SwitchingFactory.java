// Stand-in for the renamed library component's switching factory, built from the providers it
// takes; the index tells its two uses apart.
package core;

public final class SwitchingFactory extends GraphFactory {
    public SwitchingFactory(app.di.Provider a, app.di.Provider b, app.di.Provider c, app.di.Provider d, int index) {
        super(a, b, c, d, index);
    }
}
