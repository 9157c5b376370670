// Stand-in for CameraX's MutableOptionsBundle (shortened name): a use case's options by id.
package cameraconfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptions {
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
    public static MutableOptions from(MutableOptions other) {
        MutableOptions copy = new MutableOptions();
        copy.options.putAll(other.options);
        return copy;
    }
}
