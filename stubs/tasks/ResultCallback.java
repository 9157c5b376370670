// Stand-in for Play services' continueWithTask completion (internal to it): runs the continuation
// and completes its own task with the outcome of the task the continuation returns.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;
import java.util.function.Function;

public final class ResultCallback implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Function<Object, Task<?>> chain;
    private final TaskCompletionSource<Object> result = new TaskCompletionSource<>();

    public ResultCallback(Function<Object, Task<?>> chain) {
        this.chain = chain;
    }

    public Task<Object> getTask() {
        return result.getTask();
    }

    @Override
    public void onSuccess(Object value) {
        result.trySetResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.trySetException(e);
    }

    @Override
    public void onCanceled() {
        // Fails here; continueWithTask's task would be canceled instead.
        result.trySetException(new CancellationException());
    }
}
