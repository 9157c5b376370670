// Stand-in for RxJava's CompletableCreate (shortened name dk.a_2): its emitter.
package dk;

import io.reactivex.CompletableEmitter;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        private final CompletableEmitter emitter;

        public a_3(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        public void a() {
            emitter.onComplete();
        }

        public void b(Throwable error) {
            emitter.onError(error);
        }
    }
}
