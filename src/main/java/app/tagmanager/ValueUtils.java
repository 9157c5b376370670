package app.tagmanager;

import java.math.BigDecimal;

/**
 * Conversions of values to strings and booleans.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** Returns the value as a string; whole numbers are written without a fraction. */
    public static String asString(Value value) {
        if (value instanceof StringValue) {
            return ((StringValue) value).value;
        }
        if (value instanceof NumberValue) {
            double d = ((NumberValue) value).value;
            // Whole numbers avoid Double.toString's exponent and trailing .0: 3.0 gives "3" and
            // 1e21 gives "1000000000000000000000". NaN fails the test and prints as "NaN".
            if (!Double.isInfinite(d) && d == Math.rint(d)) {
                return new BigDecimal(d).toPlainString();
            }
            return Double.toString(d);
        }
        // Anything else is cast to InternalType, so another Value subclass throws
        // ClassCastException.
        return ((InternalType) value).name;
    }

    /** Non-empty strings and numbers other than 0 and NaN are true; internal types are false. */
    public static boolean isTruthy(Value value) {
        if (value instanceof StringValue) {
            return !((StringValue) value).value.isEmpty();
        }
        if (value instanceof NumberValue) {
            double d = ((NumberValue) value).value;
            return d != 0 && !Double.isNaN(d);
        }
        return false;
    }
}
