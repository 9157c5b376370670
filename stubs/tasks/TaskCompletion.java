// Stand-in for Play services' TaskCompletionSource (shortened name).
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion<T> {
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public void complete(T result) {
        source.setResult(result);
    }

    public Task<T> getTask() {
        return source.getTask();
    }
}
