/*
 * Holds a tag manager string, read by ValueUtils for conversion and truthiness.
 */
package app.tagmanager;

/**
 * A string value.
 */
public final class StringValue extends Value {
    final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
