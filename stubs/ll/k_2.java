// Stand-in for Kotlin's Intrinsics (shortened name ll.k_2): the null checks and equality.
package ll;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    private k_2() {
    }

    /** Throws NullPointerException naming the parameter when obj is null. */
    public static void f(Object obj, String name) {
        Intrinsics.checkNotNullParameter(obj, name);
    }

    /** Throws NullPointerException naming the expression when obj is null. */
    public static void e(Object obj, String expression) {
        Intrinsics.checkNotNullExpressionValue(obj, expression);
    }

    /** Whether a and b are equal, either null. */
    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
