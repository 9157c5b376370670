// Stand-in for RxJava's Observable.create and its emitter (renamed observable.CreateObservable),
// handing on to RxJava 2.
package observable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import reactive.EmitterSource;

public final class CreateObservable {
    public static Observable<Object> create(EmitterSource source) {
        return Observable.create(emitter -> source.fetchRequest(new Emitter(emitter)));
    }

    public static final class Emitter {
        private final ObservableEmitter<Object> emitter;

        Emitter(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        public void onNext(Object value) {
            emitter.onNext(value);
        }

        public void onComplete() {
            emitter.onComplete();
        }

        public void onError(Throwable error) {
            emitter.onError(error);
        }
    }
}
