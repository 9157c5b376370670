// Stand-in for ML Kit's BarcodeScanning: the scanner client.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    /** A scanner of every format. */
    public static BarcodeScannerImpl getClient() {
        return MlKitContext.getInstance().get(BarcodeScannerFactory.class).create(new BarcodeScannerOptions(Barcode.FORMAT_ALL_FORMATS));
    }
}
