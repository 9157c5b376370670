// Stand-in for ML Kit's session cache (shortened name): the ZXing hints of each format set in use.
package caches;

import com.google.zxing.DecodeHintType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionCache {
    public static final Map<Integer, Map<DecodeHintType, Object>> sessions = new ConcurrentHashMap<>();

    private SessionCache() {
    }
}
