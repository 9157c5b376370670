/*
 * Offers one process-wide, thread-safe map shared through a static field; this class itself adds
 * nothing to it.
 */
package mapstore;

import java.util.concurrent.ConcurrentHashMap;

public final class ConverterCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
