// Stand-in for RxJava's ObservableCreate (shortened name gk.c_2): its emitter.
package gk;

import io.reactivex.ObservableEmitter;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 implements uj.m_2 {
        private final ObservableEmitter<Object> emitter;

        public a_2(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        public void c(Object value) {
            emitter.onNext(value);
        }
    }
}
