/*
 * Runs as an RxJava Action for a YLBioViewModel: when offline it shows a network warning, then it
 * reports the screen, then it hides the loading dialog, each step through the view model's
 * callback. As a media3 ListenerSet.Event, invoke only casts the listener.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.telretor.YLBioViewModel;

public final class BioCallbackRunnable implements ListenerSet.Event, Action {
    public final boolean isOnline;
    public final Object owner;

    public BioCallbackRunnable(YLBioViewModel viewModel, boolean z) {
        this.isOnline = z;
        this.owner = viewModel;
    }

    public BioCallbackRunnable(PlaybackListener.EventInfo eventInfo, boolean z) {
        this.owner = eventInfo;
        this.isOnline = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public final void run() {
        // run needs the view-model constructor; an instance built from EventInfo fails this cast
        // with ClassCastException.
        YLBioViewModel viewModel = (YLBioViewModel) this.owner;
        YLBioViewModel.Companion companion = YLBioViewModel.Companion;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (!this.isOnline) {
            YLBioViewModel.CallBack callBack = viewModel.callback;
            if (callBack != null) {
                callBack.showNetworkWarning();
            }
        }
        // The callback is read again before each step, so a null callback skips only that step.
        // The screen is sent and the dialog hidden whether online or not.
        YLBioViewModel.CallBack callBack2 = viewModel.callback;
        if (callBack2 != null) {
            callBack2.sendScreen(viewModel.screenName, viewModel.screenDetail);
        }
        YLBioViewModel.CallBack callBack3 = viewModel.callback;
        if (callBack3 != null) {
            callBack3.hideLoadingDialog();
        }
    }
}
