package app.ui.callbacks;

/** A capture session kept in its camera's repository until it closes; its state callback hears of the close. */
public final class SynchronizedSession {
    public final SessionRepository repository;
    public final StateCallback stateCallback;
    public CaptureSessionHandle finished;

    public SynchronizedSession(SessionRepository repository, StateCallback stateCallback) {
        this.repository = repository;
        this.stateCallback = stateCallback;
    }

    public void onSessionFinished(CaptureSessionHandle session) {
        // Only the last finished session is kept. A later call replaces it.
        finished = session;
    }

    public void onClosed(CaptureSessionHandle session) {
        // The task is run directly, so the close is handled on the calling thread before this
        // returns.
        new MultiTaskRunnable(2, this, session).run();
    }

    public interface StateCallback {
        void onClosed(CaptureSessionHandle session);
    }
}
