// Stand-in for RxJava's SingleOnSubscribe (shortened name uj.t_2): Single.create takes it.
package uj;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public interface t_2 extends SingleOnSubscribe<Object> {
    void b(hk.a_2.a_3 emitter);

    @Override
    default void subscribe(SingleEmitter<Object> emitter) {
        b(new hk.a_2.a_3(emitter));
    }
}
