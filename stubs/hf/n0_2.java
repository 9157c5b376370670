// Stand-in for Guava's RegularImmutableList (shortened name hf.n0_2): a list of g items.
package hf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class n0_2<E> extends AbstractList<E> {
    private final List<E> items;
    public final int g;

    n0_2(List<E> items) {
        this.items = new ArrayList<>(items);
        this.g = items.size();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return g;
    }
}
