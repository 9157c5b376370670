// Stand-in for androidx's CallbackToFutureAdapter (renamed futures.FutureAdapter), handing on to concurrent-futures'.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter {
    public static ListenableFuture<Object> getFuture(Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(completer -> resolver.attachCompleter(new Completer(completer)));
    }

    public interface Resolver {
        String attachCompleter(Completer completer);
    }

    public static final class Completer extends f3.b_2.a_2 {
        Completer(CallbackToFutureAdapter.Completer<Object> completer) {
            super(completer);
        }
    }
}
