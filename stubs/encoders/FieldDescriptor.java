// Stand-in for firebase-encoders' FieldDescriptor (renamed package and members).
package encoders;

import java.util.Map;

/**
 * A named field with properties keyed by their type.
 */
public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Returns the property of the given type, or null when the field has none.
     */
    public <T> T getProperty(Class<T> type) {
        return type.cast(properties.get(type));
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
