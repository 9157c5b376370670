// Stand-in for Media3's MediaCodecUtil (shortened name t5.r_2): its codec profile pattern and score provider.
package t5;

import java.util.regex.Pattern;

public final class r_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    private r_2() {
    }

    /** Scores a codec; higher ranks first. */
    public interface f_2 {
        int c(Object codecInfo);
    }
}
