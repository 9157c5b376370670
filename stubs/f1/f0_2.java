// Stand-in for Compose's ComposerKt (shortened name f1.f0_2): its trace marker.
package f1;

public final class f0_2 {
    public static final f0_2$b a_5 = new f0_2$b();
}
