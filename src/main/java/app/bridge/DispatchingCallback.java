package app.bridge;

import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;

public final class DispatchingCallback implements CallbackToFutureAdapter.Resolver<Object>, x1.h_2, androidx.fragment.app.h0_2, i5.o_2.a_2 {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind decides how target and obj are cast; a mismatched pair fails with
        // ClassCastException.
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 3:
                n5.e1_2 state = (n5.e1_2) captured;
                ((f5.h0_2.c_2) obj).onPlayerErrorChanged(state.f);
                return;
            case 4:
                ((f5.h0_2.c_2) obj).onDeviceInfoChanged((f5.l_2) captured);
                return;
            default:
                ((o5.b_2) obj).getClass();
                return;
        }
    }

    @Override
    public final void a(Bundle bundle, String str) {
        switch (this.kind) {
            case 2:
                kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                Intrinsics.checkNotNullParameter(str, "p0");
                // The key is passed first, then the bundle.
                callback.invoke(str, bundle);
                return;
            default:
                YLFragmentBaseBottomSheetDialog dialog = (YLFragmentBaseBottomSheetDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(str, "requestKey");
                // A missing entry yields null, which never equals "close", so the dialog stays
                // open.
                String string = bundle.getString("tabwebview_bundle_key");
                // Only a close value under this exact request key dismisses; other results are
                // ignored.
                if (Intrinsics.areEqual("bottom_sheet_request_key", str) && Intrinsics.areEqual(string, "close")) {
                    dialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final double g(double d) {
        x1.n_2 converter = (x1.n_2) this.target;
        Intrinsics.checkNotNullParameter(converter, "this$0");
        double clamped = rl.g_2.D(d, converter.e, converter.f);
        return converter.n.g(clamped);
    }

    @Override
    public final String attachCompleter(final CallbackToFutureAdapter.Completer<Object> completer) {
        androidx.camera.core.m_2 reader = (androidx.camera.core.m_2) this.target;
        // Stored under the reader's lock so code holding the same lock sees the completer.
        synchronized (reader.a) {
            reader.k = completer;
        }
        return "ProcessingImageReader-close";
    }
}
