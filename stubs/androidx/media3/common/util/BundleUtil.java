// Stand-in for Media3's BundleUtil (not served): a Bundle's binder.
package androidx.media3.common.util;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleUtil {
    private BundleUtil() {
    }

    /** The binder under key, or null. */
    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }
}
