// Stand-in for ML Kit's options-to-log mapper (shortened name).
package barcode;

import barcodeoptions.ScanOptions;

public final class OptionsMapper {
    private OptionsMapper() {
    }

    /** The logged form of [options]: its format bits. */
    public static int map(ScanOptions options) {
        return options.getBarcodeFormats();
    }
}
