// Stand-in for Kotlin's collection functions (renamed collections.CollectionUtils), handing on to them.
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Sequence<T> asSequence(Iterable<T> iterable) {
        return CollectionsKt.asSequence(iterable);
    }
}
