// Stand-in for Media3's Timeline (not served): a value the player's listeners receive, rebuilt
// from a Bundle of its windows, periods and shuffled window order.
package androidx.media3.common;

import android.os.Bundle;
import android.os.IBinder;

import androidx.media3.common.util.BundleListRetriever;

import com.google.common.collect.ImmutableList;

public class Timeline {
    public static final String FIELD_WINDOWS = "0";
    public static final String FIELD_PERIODS = "1";
    public static final String FIELD_SHUFFLED_WINDOW_INDICES = "2";

    /** The items each Bundle of the retriever makes through creator; none without a retriever. */
    public static <T extends Bundleable> ImmutableList<T> fromBundleListRetriever(Bundleable.Creator<T> creator, IBinder binder) {
        ImmutableList.Builder<T> builder = ImmutableList.builder();
        if (binder != null) {
            for (Bundle bundle : BundleListRetriever.getList(binder)) {
                builder.add(creator.fromBundle(bundle));
            }
        }
        return builder.build();
    }

    /** One window of the timeline. */
    public static final class Window implements Bundleable {
        /**
         * The Bundle is ignored, so each window is blank; Media3 reads its fields back.
         */
        public static final Creator<Window> CREATOR = bundle -> new Window();
    }

    /** One period of the timeline. */
    public static final class Period implements Bundleable {
        public static final Creator<Period> CREATOR = bundle -> new Period();
    }

    /** A timeline made of the given windows, periods and shuffled window order. */
    public static final class RemotableTimeline extends Timeline implements Bundleable {
        public final ImmutableList<Window> windows;
        public final ImmutableList<Period> periods;
        public final int[] shuffledWindowIndices;

        public RemotableTimeline(ImmutableList<Window> windows, ImmutableList<Period> periods, int[] shuffledWindowIndices) {
            this.windows = windows;
            this.periods = periods;
            this.shuffledWindowIndices = shuffledWindowIndices;
        }
    }
}
