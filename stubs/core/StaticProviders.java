// Stand-in for the renamed library component's static values.
package core;

public final class StaticProviders extends GraphFactory {
    public static final StaticProviders INSTANCE = new StaticProviders();

    private StaticProviders() {
    }
}
