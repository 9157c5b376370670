// Stand-in for Compose's composition trace marker (shortened name f1.f0_2$b).
package f1;

public final class f0_2$b {
}
