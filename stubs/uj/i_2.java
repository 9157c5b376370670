// Stand-in for RxJava's MaybeOnSubscribe (shortened name uj.i_2): Maybe.create takes it.
package uj;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public interface i_2 extends MaybeOnSubscribe<Object> {
    void a(fk.c_2.a_2 emitter);

    @Override
    default void subscribe(MaybeEmitter<Object> emitter) {
        a(new fk.c_2.a_2(emitter));
    }
}
