// Stand-in for ML Kit's logged event names (shortened name).
package proto;

public enum EventType {
    ON_DEVICE_BARCODE_CLOSE
}
