// Stand-in for Compose's CompositionLocalMap (shortened name f1.f2_2): views take no locals.
package f1;

public final class f2_2 {
    public static final f2_2 EMPTY = new f2_2();
}
