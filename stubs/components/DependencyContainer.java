// Stand-in for the renamed dependency container components.DependencyContainer, handed in by the
// component runtime.
package components;

import java.util.Set;

public interface DependencyContainer {
    /** Every instance bound to the type. */
    <T> Set<T> setOf(Class<T> type);
}
