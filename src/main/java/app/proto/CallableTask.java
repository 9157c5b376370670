/*
 * Callable that, when run, loads the owning LoadRequest's source through the shared
 * Loader.INSTANCE and returns the result.
 */
package app.proto;

import java.util.concurrent.Callable;
import loading.Loader;

public final class CallableTask implements Callable {
    public final LoadRequest owner;

    public CallableTask(LoadRequest owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        LoadRequest owner = this.owner;
        // The load happens on the thread that runs call(), not when the task is constructed.
        return Loader.INSTANCE.load(owner.source);
    }
}
