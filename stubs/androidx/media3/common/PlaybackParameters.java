// Stand-in for Media3's PlaybackParameters (not served): the playback speed.
package androidx.media3.common;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    /**
     * No check that speed is above zero, which Media3 makes.
     */
    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
