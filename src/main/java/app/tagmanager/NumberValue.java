/*
 * Holds a tag manager number as a double, read by ValueUtils for conversion.
 */
package app.tagmanager;

/**
 * A numeric value.
 */
public final class NumberValue extends Value {
    final double value;

    public NumberValue(double value) {
        this.value = value;
    }
}
