// Stand-in for a finished Play services task read by a continuation (internal to Play services).
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class Input<T> {
    private final Task<T> task;

    public Input(Task<T> task) {
        this.task = task;
    }

    /** The task's result; a failure is a RuntimeExecutionException holding its cause. */
    public T getValue() {
        try {
            return task.getResult();
        } catch (IllegalStateException e) {
            throw new RuntimeExecutionException(task.getException());
        }
    }
}
