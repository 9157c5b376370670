// Stand-in for Media3's Util (shortened name i5.c0_2): the device's API level.
package i5;

import android.os.Build;

public final class c0_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private c0_2() {
    }
}
