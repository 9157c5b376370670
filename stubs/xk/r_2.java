// Stand-in for Kotlin's Unit (shortened name xk.r_2): its one value.
package xk;

public final class r_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private r_2() {
    }
}
