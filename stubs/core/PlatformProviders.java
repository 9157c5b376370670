// Stand-in for the renamed library component's platform value.
package core;

public final class PlatformProviders extends GraphFactory {
    public static final PlatformProviders INSTANCE = new PlatformProviders();

    private PlatformProviders() {
    }
}
