// Stand-in for CameraX's MutableOptionsBundle: a use case's options by id.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptionsBundle {
    private final Map<String, Object> options = new LinkedHashMap<>();

    public void insertOption(String option, Object value) {
        options.put(option, value);
    }

    /** The option's value; an option never set is an IllegalArgumentException. */
    public Object retrieveOption(String option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return options.get(option);
    }

    /** A copy of [other]. */
    public static MutableOptionsBundle from(MutableOptionsBundle other) {
        MutableOptionsBundle copy = new MutableOptionsBundle();
        copy.options.putAll(other.options);
        return copy;
    }
}
