// Stand-in for Guava's ImmutableList (shortened name hf.v_2): its builder and empty iterator.
package hf;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public static final b_2 e = new b_2();

    private v_2() {
    }

    /** An iterator over no items. */
    public static final class b_2 {
    }

    public static final class a_2<E> {
        private final List<E> items = new ArrayList<>();

        public a_2<E> b(E item) {
            items.add(item);
            return this;
        }

        public n0_2<E> e() {
            return new n0_2<>(items);
        }
    }
}
