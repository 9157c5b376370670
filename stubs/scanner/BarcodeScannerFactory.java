// Stand-in for ML Kit's barcode scanner factory (shortened name): one scan task per options,
// shared by the scanners made with them.
package scanner;

import barcode.BarcodeScannerTask;
import barcodeoptions.ScanOptions;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BarcodeScannerFactory {
    private final Map<Integer, BarcodeScannerTask> tasks = new ConcurrentHashMap<>();

    public BarcodeScannerImpl create(ScanOptions options) {
        return new BarcodeScannerImpl(tasks.computeIfAbsent(options.getBarcodeFormats(), formats -> new BarcodeScannerTask(options)));
    }
}
