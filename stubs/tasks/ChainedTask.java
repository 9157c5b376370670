// Stand-in for a Play services task a continuation returns (shortened name): its outcome goes to
// the callback through the three listener hooks.
package tasks;

import com.google.android.gms.tasks.Task;

public final class ChainedTask<T> {
    private final Task<T> task;

    public ChainedTask(Task<T> task) {
        this.task = task;
    }

    public void chainFirst(Scheduler scheduler, ResultCallback callback) {
        task.addOnSuccessListener(scheduler, callback::onSuccess);
    }

    public void chainSecond(Scheduler scheduler, ResultCallback callback) {
        task.addOnFailureListener(scheduler, callback::onFailure);
    }

    public void chainThird(Scheduler scheduler, ResultCallback callback) {
        task.addOnCanceledListener(scheduler, callback::onCancelled);
    }
}
