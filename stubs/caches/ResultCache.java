// Stand-in for ML Kit's result cache (shortened name): the codes read from each image while its
// scan runs.
package caches;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultCache {
    public static final Map<InputImage, List<Barcode>> results = new ConcurrentHashMap<>();

    private ResultCache() {
    }
}
