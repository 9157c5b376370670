// Stand-in for Kotlin's coroutine intrinsics (renamed intrinsics.IntrinsicsJvm), handing on to them.
package intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IntrinsicsJvm {
    private IntrinsicsJvm() {
    }

    /** The continuation wrapped by its context's interceptor (its dispatcher), if any. */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
