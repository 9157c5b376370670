package app.ui.callbacks;

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

/** Once Marketing Cloud is ready, gives it the push token a finished task produced. */
public final class TaskCallback implements SFMCSdkReadyListener {
    public final int kind;
    public final Object task;

    public TaskCallback(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void ready(SFMCSdk sdk) {
        sdk.setPushToken((String) ((qd.i_2) task).task.getResult());
    }
}
