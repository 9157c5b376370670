// Stand-in for Kotlin's Function0 as given to kotlin.LazyKt.lazy: the initializer of a lazy value.
package lazyvalue;

import kotlin.jvm.functions.Function0;

public interface LazyValue<T> extends Function0<T> {
    /** Builds the value; kotlin.Lazy calls it once, on first access. */
    T getValue();

    @Override
    default T invoke() {
        return getValue();
    }
}
