// Stand-in for Kotlin's Pair (renamed tuples.KeyValue).
package tuples;

public final class KeyValue<A, B> {
    public final A first;
    public final B second;

    public KeyValue(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
