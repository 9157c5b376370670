// Stand-in for a finished Play services task read by a continuation (shortened name).
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class Input<T> {
    private final Task<T> task;

    public Input(Task<T> task) {
        this.task = task;
    }

    /** The task's result; a failure is a TaskException holding its cause. */
    public T getValue() {
        try {
            return task.getResult();
        } catch (RuntimeExecutionException e) {
            throw new TaskException(e.getCause());
        } catch (IllegalStateException e) {
            throw new TaskException(task.getException());
        }
    }
}
