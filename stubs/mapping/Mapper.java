// Stand-in for androidx's Function (renamed mapping.Mapper), handing on to the served one.
package mapping;

public interface Mapper extends androidx.arch.core.util.Function<Object, Object> {
}
