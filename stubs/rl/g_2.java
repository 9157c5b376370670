// Stand-in for Kotlin's ranges functions (shortened name rl.g_2), handing on to the Kotlin runtime.
package rl;

import kotlin.ranges.RangesKt;

public final class g_2 {
    public static double D(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
