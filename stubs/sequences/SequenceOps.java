// Stand-in for Kotlin's sequence mapping (renamed sequences.SequenceOps), handing on to it.
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceOps {
    private SequenceOps() {
    }

    /** Each element mapped by transform, nulls left out. */
    public static <T, R> FilteringSequence<R> mapNotNull(Sequence<T> sequence, Function1<T, R> transform) {
        return new FilteringSequence<>(SequencesKt.mapNotNull(sequence, transform));
    }
}
