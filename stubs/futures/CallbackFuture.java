// Stand-in for androidx's CallbackToFutureAdapter (renamed futures.CallbackFuture), handing on to concurrent-futures'.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class CallbackFuture {
    public static ListenableFuture<Object> getFuture(Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(completer -> resolver.onCaptureComplete(new Completer(completer)));
    }

    public interface Resolver {
        String onCaptureComplete(Completer completer);
    }

    public static final class Completer extends f3.b_2.a_2 {
        Completer(CallbackToFutureAdapter.Completer<Object> completer) {
            super(completer);
        }
    }
}
