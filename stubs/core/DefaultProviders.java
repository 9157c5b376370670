// Stand-in for the renamed library component's defaults.
package core;

public final class DefaultProviders extends GraphFactory {
    public static final DefaultProviders INSTANCE = new DefaultProviders();

    private DefaultProviders() {
    }
}
