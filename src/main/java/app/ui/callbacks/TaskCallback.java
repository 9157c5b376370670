package app.ui.callbacks;

import com.google.android.gms.tasks.Task;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

/** Once Marketing Cloud is ready, gives it the push token a finished task produced. */
public final class TaskCallback implements SFMCSdkReadyListener {
    public final int kind;
    public final Task<String> task;

    public TaskCallback(int kind, Task<String> task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void ready(SFMCSdk sdk) {
        // getResult throws if the task has not completed or did not succeed. The task must be
        // finished and successful before ready is called.
        sdk.setPushToken(task.getResult());
    }
}
