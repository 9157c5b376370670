// Stand-in for ML Kit's BarcodeScannerOptions: the formats a scanner reads.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class BarcodeScannerOptions {
    private final int barcodeFormats;

    /** [barcodeFormats]: Barcode.FORMAT_* values or'ed together; FORMAT_ALL_FORMATS reads all. */
    public BarcodeScannerOptions(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public int getBarcodeFormats() {
        return barcodeFormats;
    }

    /** Whether a code of [format] is read. */
    public boolean reads(int format) {
        return barcodeFormats == Barcode.FORMAT_ALL_FORMATS || (barcodeFormats & format) != 0;
    }
}
