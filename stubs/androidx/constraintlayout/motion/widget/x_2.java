// Stand-in for ConstraintLayout's ViewTransition (shortened name x_2): the tag keys it sets and clears
// on its views, -1 for none.
package androidx.constraintlayout.motion.widget;

public class x_2 {
    public int p = -1;
    public int q = -1;
}
