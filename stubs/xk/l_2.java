// Stand-in for Kotlin's ResultKt (shortened name xk.l_2): rethrows a failed result.
package xk;

public final class l_2 {
    private l_2() {
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
