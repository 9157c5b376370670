// Stand-in for the renamed library component's bindings.
package core;

public final class BindingProviders extends GraphFactory {
    public static final BindingProviders INSTANCE = new BindingProviders();

    private BindingProviders() {
    }
}
