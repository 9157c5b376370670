// Stand-in for Media3's Util (renamed mediacore.MediaUtil).
package mediacore;

import android.os.Build;

public final class MediaUtil {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
