// Stand-in for Compose's SkippableUpdater (shortened name f1.b3_2): the composer of a node's update.
package f1;

public final class b3_2 {
    public final j_2 composer;

    public b3_2(j_2 composer) {
        this.composer = composer;
    }
}
