// Stand-in for Media3's BundleListRetriever (not served): a binder that hands over a list of Bundles.
package androidx.media3.common.util;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListRetriever extends Binder {
    private final ImmutableList<Bundle> list;

    public BundleListRetriever(List<Bundle> list) {
        this.list = ImmutableList.copyOf(list);
    }

    /** The Bundles binder hands over. */
    public static ImmutableList<Bundle> getList(IBinder binder) {
        // Local binders only, unlike Media3.
        return ((BundleListRetriever) binder).list;
    }
}
