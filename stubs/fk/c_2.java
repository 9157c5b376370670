// Stand-in for RxJava's MaybeCreate (shortened name fk.c_2): its emitter.
package fk;

import io.reactivex.MaybeEmitter;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        private final MaybeEmitter<Object> emitter;

        public a_2(MaybeEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        public void a() {
            emitter.onComplete();
        }

        public void b(Object value) {
            emitter.onSuccess(value);
        }
    }
}
