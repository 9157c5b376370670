// Stand-in for ML Kit's options-to-log mapper (shortened name).
package barcode;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class OptionsMapper {
    private OptionsMapper() {
    }

    /** The logged form of [options]: its format bits. */
    public static int map(BarcodeScannerOptions options) {
        return options.getBarcodeFormats();
    }
}
