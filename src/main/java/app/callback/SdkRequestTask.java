package app.callback;

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.support.YLMarketingCloud;

import app.ui.callbacks.TaskCallback;

public final class SdkRequestTask implements i5.o_2.a_2, qd.d_2 {

    public SdkRequestTask(PlaybackListener.EventInfo eventInfo, String str, long j, long j2) {
    }

    public SdkRequestTask() {
    }

    @Override
    public void onComplete(qd.i_2 task) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        Intrinsics.checkNotNullParameter(task, "task");
        // The SDK request is made only when task.n() is true; otherwise completion does nothing.
        if (task.n()) {
            SFMCSdk.Companion_2.requestSdk(new TaskCallback(9, task));
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
