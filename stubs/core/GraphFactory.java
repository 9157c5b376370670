// Stand-in for the factories of the renamed library component that app.di.AppComponent wires:
// each builds a value that holds the providers it takes and asks them only when a part is used,
// so the forward references may close a cycle.
package core;

import app.di.Provider;

public abstract class GraphFactory implements Provider<Object> {
    private final Object[] parts;

    /** Parts are providers or fixed values such as an index. */
    protected GraphFactory(Object... parts) {
        this.parts = parts;
    }

    @Override
    public Object get() {
        return new Value(getClass().getSimpleName(), parts);
    }

    /** What a factory built: the factory's name and the parts it was built from, in order. */
    public static final class Value {
        public final String kind;
        private final Object[] parts;

        Value(String kind, Object[] parts) {
            this.kind = kind;
            this.parts = parts;
        }

        /** The part at index: a provider's current value, or the fixed value. */
        public Object part(int index) {
            Object part = parts[index];
            return part instanceof Provider ? ((Provider<?>) part).get() : part;
        }

        @Override
        public String toString() {
            return kind;
        }
    }
}
