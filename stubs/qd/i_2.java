// Stand-in for Play services' Task (shortened name qd.i_2), handing on to the served Task.
package qd;

import com.google.android.gms.tasks.Task;

public final class i_2 {
    public final Task<?> task;

    public i_2(Task<?> task) {
        this.task = task;
    }

    /** Whether the task succeeded. */
    public boolean n() {
        return task.isSuccessful();
    }
}
