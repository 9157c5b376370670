// Stand-in for androidx's CallbackToFutureAdapter (shortened name f3.b_2), handing on to concurrent-futures'.
package f3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 {
    public static ListenableFuture<Object> a(c_2 resolver) {
        return CallbackToFutureAdapter.getFuture(completer -> resolver.b(new a_2(completer)));
    }

    public static class a_2 {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        public a_2(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean set(Object value) {
            return completer.set(value);
        }

        public boolean setException(Throwable error) {
            return completer.setException(error);
        }
    }

    public interface c_2 {
        String b(a_2 completer);
    }
}
