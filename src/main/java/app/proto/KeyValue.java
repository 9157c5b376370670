package app.proto;

/**
 * A key and its value, either possibly null.
 */
public final class KeyValue {
    public final String key;
    public final String value;

    /**
     * Neither argument is checked, and null for either is kept as is.
     */
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
