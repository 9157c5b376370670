// Stand-in for the renamed library component's mappings.
package core;

public final class MappingProviders extends GraphFactory {
    public static final MappingProviders INSTANCE = new MappingProviders();

    private MappingProviders() {
    }
}
