// Stand-in for Kotlin's sequence-as-iterable (renamed sequences.IterableSequence).
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence<T> implements Iterable<T> {
    private final Sequence<T> sequence;

    public IterableSequence(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
