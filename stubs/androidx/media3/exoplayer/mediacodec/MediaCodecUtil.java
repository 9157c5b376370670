// Stand-in for Media3's MediaCodecUtil (not served): its score provider.
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** Scores a codec; higher ranks first. */
    public interface ScoreProvider<T> {
        int getScore(T t);
    }
}
