// Stand-in for RxJava's Action (shortened name yj.a_2).
package yj;

public interface a_2 extends io.reactivex.functions.Action {
    @Override
    void run();
}
