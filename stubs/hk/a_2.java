// Stand-in for RxJava's SingleCreate (shortened name hk.a_2): its emitter.
package hk;

import io.reactivex.SingleEmitter;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        private final SingleEmitter<Object> emitter;

        public a_3(SingleEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        public void a(Throwable error) {
            emitter.onError(error);
        }

        public void b(Object value) {
            emitter.onSuccess(value);
        }
    }
}
