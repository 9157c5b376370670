// Stand-in for RxJava's ObservableOnSubscribe (renamed reactive.EmitterSource).
package reactive;

import observable.CreateObservable;

public interface EmitterSource {
    void fetchRequest(CreateObservable.Emitter emitter);
}
