// Stand-in for Media3's MediaCodecUtil (not served): its codec profile pattern and score provider.
package androidx.media3.exoplayer.mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {
    }

    /** Scores a codec; higher ranks first. */
    public interface ScoreProvider<T> {
        int getScore(T t);
    }
}
