// Stand-in for the renamed library component's extractor, built from the providers it takes.
package core;

public final class ExtractorFactory extends GraphFactory {
    public ExtractorFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
