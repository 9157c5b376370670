// Stand-in for Firebase's ComponentContainer (shortened name eg.w_2): the set of components of a type.
package eg;

import java.util.Set;

public interface w_2 {
    <T> Set<T> d(Class<T> type);
}
