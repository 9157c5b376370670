// Stand-in for ML Kit's BarcodeScanning: the scanner client.
package com.google.mlkit.vision.barcode;

import barcodeoptions.ScanOptions;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import mlcontext.ComponentContext;

import scanner.BarcodeScannerFactory;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    /** A scanner of every format. */
    public static BarcodeScannerImpl getClient() {
        return ComponentContext.getInstance().get(BarcodeScannerFactory.class).create(new ScanOptions(Barcode.FORMAT_ALL_FORMATS));
    }
}
