// Stand-in for a settable ListenableFuture (renamed async.PendingResult), handing on to concurrent-futures'.
package async;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class PendingResult<T> extends AbstractResolvableFuture<T> {
    @Override
    public boolean set(T value) {
        return super.set(value);
    }
}
