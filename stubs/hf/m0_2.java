// Stand-in for Guava's Ordering (shortened name hf.m0_2): a comparator.
package hf;

import java.util.Comparator;

public final class m0_2<T> {
    public final Comparator<T> comparator;

    public m0_2(Comparator<T> comparator) {
        this.comparator = comparator;
    }
}
