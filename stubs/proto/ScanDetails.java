// Stand-in for ML Kit's logged scanner details (shortened name).
package proto;

public final class ScanDetails {
    public BarcodeType scannerType;
    public OptionsInfo options;
}
