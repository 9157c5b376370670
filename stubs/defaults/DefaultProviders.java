// Stand-in for the renamed library component's defaults.
package defaults;

import core.GraphFactory;

public final class DefaultProviders extends GraphFactory {
    public static final DefaultProviders INSTANCE = new DefaultProviders();

    private DefaultProviders() {
    }
}
