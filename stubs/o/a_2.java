// Stand-in for androidx's arch Function (shortened name o.a_2).
package o;

public interface a_2 extends androidx.arch.core.util.Function<Object, Object> {
}
