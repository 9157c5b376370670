// Stand-in for Play services' continueWithTask completion (shortened name): runs the continuation
// and completes its own task with the outcome.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;
import java.util.function.Function;

public final class ResultCallback {
    public final Function<Object, ChainedTask<?>> chain;
    private final TaskCompletionSource<Object> result = new TaskCompletionSource<>();

    public ResultCallback(Function<Object, ChainedTask<?>> chain) {
        this.chain = chain;
    }

    public Task<Object> getTask() {
        return result.getTask();
    }

    public void onSuccess(Object value) {
        result.trySetResult(value);
    }

    public void onFailure(Exception e) {
        result.trySetException(e);
    }

    public void onCancelled() {
        result.trySetException(new CancellationException());
    }
}
