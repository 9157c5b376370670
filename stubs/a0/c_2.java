// Stand-in for Media3's BundleUtil (shortened name a0.c_2): a Bundle's list of Bundles.
package a0;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** The Bundles under key, or none. */
    public static List<Bundle> G(Bundle bundle, String key) {
        ArrayList<Bundle> list = bundle.getParcelableArrayList(key);
        return list == null ? new ArrayList<>() : list;
    }
}
