// Stand-in for a shortened helper that seals a field's property map (renamed library code).
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private f_2() {
    }

    /**
     * Returns an unmodifiable copy of the field's properties.
     */
    public static Map h(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
