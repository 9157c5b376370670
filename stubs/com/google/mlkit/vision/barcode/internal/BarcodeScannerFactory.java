// Stand-in for ML Kit's internal barcode scanner factory: one scan task per options,
// shared by the scanners made with them.
package com.google.mlkit.vision.barcode.internal;

import barcode.BarcodeScannerTask;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BarcodeScannerFactory {
    private final Map<Integer, BarcodeScannerTask> tasks = new ConcurrentHashMap<>();

    public BarcodeScannerImpl create(BarcodeScannerOptions options) {
        return new BarcodeScannerImpl(tasks.computeIfAbsent(options.getBarcodeFormats(), formats -> new BarcodeScannerTask(options)));
    }
}
