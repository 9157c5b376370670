// Stand-in for Kotlin's mapOf (renamed maps.MapBuilders).
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.KeyValue;

public final class MapBuilders {
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(KeyValue<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (KeyValue<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
