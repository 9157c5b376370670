// Stand-in for the renamed library component's verifier, built from the providers it takes.
package core;

public final class VerifierFactory extends GraphFactory {
    public VerifierFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
