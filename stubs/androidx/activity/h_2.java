// Stand-in for a shortened helper that starts a property map (renamed library code).
package androidx.activity;

import java.util.HashMap;

public final class h_2 {
    private h_2() {
    }

    /**
     * Returns a new map holding the single property {@code value} under its type {@code key}.
     */
    public static HashMap h(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
