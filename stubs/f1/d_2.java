// Stand-in for Compose's Applier (shortened name f1.d_2): the composer adds the views itself.
package f1;

public final class d_2 {
}
