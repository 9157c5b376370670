// Stand-in for RxJava's CompletableOnSubscribe (shortened name uj.c_2): Completable.create takes it.
package uj;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public interface c_2 extends CompletableOnSubscribe {
    void c(dk.a_2.a_3 emitter);

    @Override
    default void subscribe(CompletableEmitter emitter) {
        c(new dk.a_2.a_3(emitter));
    }
}
