// Stand-in for Kotlin's filtering sequence (renamed sequences.FilteringSequence), wrapping the one
// Kotlin's mapNotNull returns.
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class FilteringSequence<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    FilteringSequence(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
