// Stand-in for a camera session's state listener and its dispatcher (renamed session.SessionEvents).
package session;

public final class SessionEvents {
    public interface Listener {
        void onSessionError(Exception error);
    }

    public static final class Dispatcher {
        public final Listener listener;

        public Dispatcher(Listener listener) {
            this.listener = listener;
        }
    }
}
