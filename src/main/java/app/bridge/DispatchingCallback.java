/*
 * Serves as four kinds of callback, each reading the captured target as a different type: a player
 * listener event, a fragment result listener, a color transfer function and a future resolver.
 * kind picks the branch in invoke(Object) and onFragmentResult. invoke(double) and attachCompleter
 * ignore kind and cast target to Rgb or ProcessingImageReader. A mismatch between kind, target and
 * the method called fails with ClassCastException.
 */
package app.bridge;

import android.os.Bundle;

import androidx.camera.core.ProcessingImageReader;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.PlaybackInfo;

import app.callback.PlaybackListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;

public final class DispatchingCallback implements CallbackToFutureAdapter.Resolver<Object>, DoubleFunction, FragmentResultListener, ListenerSet.Event {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 3:
                // Kind 3 passes the PlaybackInfo's current playbackError to each listener it is
                // invoked for.
                PlaybackInfo playbackInfo = (PlaybackInfo) captured;
                ((Player.Listener) obj).onPlayerErrorChanged(playbackInfo.playbackError);
                return;
            // Kind 4 passes target itself as the new DeviceInfo.
            case 4:
                ((Player.Listener) obj).onDeviceInfoChanged((DeviceInfo) captured);
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            // Kind 2 relays the key and the bundle, as received, to the captured two-argument
            // function.
            case 2:
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                Intrinsics.checkNotNullParameter(requestKey, "p0");
                callback.invoke(requestKey, bundle);
                return;
            default:
                // Any other kind treats target as a bottom sheet dialog.
                YLFragmentBaseBottomSheetDialog dialog = (YLFragmentBaseBottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                String string = bundle.getString("tabwebview_bundle_key");
                // Dismisses only when both the request key and the "close" value match. Any other
                // key or value, or a missing value read as null, leaves the dialog open.
                if (Intrinsics.areEqual("bottom_sheet_request_key", requestKey) && Intrinsics.areEqual(string, "close")) {
                    dialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final double invoke(double d) {
        Rgb converter = (Rgb) this.target;
        Intrinsics.checkNotNullParameter(converter, "this$0");
        // Clamps into the converter's [min, max] range before applying eotfOrig. For example, with
        // min 0 and max 1, an input of 1.5 is evaluated as 1.0 and -0.2 as 0.0.
        double clamped = RangesKt.coerceIn(d, converter.min, converter.max);
        return converter.eotfOrig.invoke(clamped);
    }

    @Override
    public final String attachCompleter(final CallbackToFutureAdapter.Completer<Object> completer) {
        ProcessingImageReader reader = (ProcessingImageReader) this.target;
        // The completer is stored under the reader's lock, so code holding that lock sees either
        // no completer or the one attached here.
        synchronized (reader.mLock) {
            reader.mCloseCompleter = completer;
        }
        // This string only labels the future; the future stays pending until
        // reader.mCloseCompleter is completed.
        return "ProcessingImageReader-close";
    }
}
