// Stand-in for Kotlin's Intrinsics (shortened name ll.k_2): the parameter null check.
package ll;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    private k_2() {
    }

    /** Throws NullPointerException naming the parameter when obj is null. */
    public static void f(Object obj, String name) {
        Intrinsics.checkNotNullParameter(obj, name);
    }
}
