// Stand-in for Kotlin's sequence functions (renamed sequences.Sequences), handing on to them.
package sequences;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Sequences {
    private Sequences() {
    }

    /** The same sequence, which throws IllegalStateException when iterated a second time. */
    public static <T> Sequence<T> constrainOnce(Sequence<T> sequence) {
        return SequencesKt.constrainOnce(sequence);
    }
}
