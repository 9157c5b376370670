/*
 * When a Play Services task yielding a String completes successfully, it asks the Marketing Cloud
 * SDK for its instance and passes it a TaskCallback built with that task. As a media3 listener
 * event it only casts the listener.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.support.YLMarketingCloud;

import app.ui.callbacks.TaskCallback;

public final class SdkRequestTask implements ListenerSet.Event, OnCompleteListener<String> {

    /**
     * The event arguments are not stored, so invoke has nothing from them to use.
     */
    public SdkRequestTask(PlaybackListener.EventInfo eventInfo, String str, long j, long j2) {
    }

    public SdkRequestTask() {
    }

    @Override
    public void onComplete(Task<String> task) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        Intrinsics.checkNotNullParameter(task, "task");
        // The SDK request is made only when task.isSuccessful() is true; otherwise completion does nothing.
        if (task.isSuccessful()) {
            SFMCSdk.Companion_2.requestSdk(new TaskCallback(9, task));
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
