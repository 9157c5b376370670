// Stand-in for Media3's TrackGroup (shortened name f5.n0_2): a group of tracks, d of them.
package f5;

public final class n0_2 {
    public final int d;

    public n0_2(int length) {
        this.d = length;
    }
}
