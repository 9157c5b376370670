// Stand-in for a shortened helper that seals a property map (renamed library code).
package com.google.android.gms.internal.clearcut;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class u_2 {
    private u_2() {
    }

    /**
     * Returns an unmodifiable copy of the map.
     */
    public static Map b(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
