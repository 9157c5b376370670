// Stand-in for RxJava's Consumer (shortened name yj.c_2).
package yj;

public interface c_2 extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
