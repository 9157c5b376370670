// Stand-in for Media3's TrackGroup (not served): a group of tracks, length of them.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
