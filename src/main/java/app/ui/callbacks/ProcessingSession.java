/*
 * Tracks one capture session that runs through a session processor, from UNINITIALIZED to CLOSED.
 * Once the state is ON_CAPTURE_SESSION_STARTED, settings and capture requests go straight to the
 * processor. In any other state, the latest of each waits in a pending field.
 */
package app.ui.callbacks;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.List;

import cameraimpl.CaptureRequestConfig;
import cameraimpl.SessionSettings;

/** A capture session run through a session processor; what it is given before it starts waits. */
public final class ProcessingSession {
    public enum State { UNINITIALIZED, SESSION_INITIALIZED, ON_CAPTURE_SESSION_STARTED, CLOSED }

    public final SessionProcessor sessionProcessor;
    public final Listener sessionListener;
    public final List<DeferrableSurface> outputSurfaces;
    public State state = State.UNINITIALIZED;
    public SessionConfig sessionConfig;
    public RequestProcessor requestProcessor;
    public SessionSettings pendingSettings;
    public CaptureRequestConfig pendingRequest;

    public ProcessingSession(SessionProcessor sessionProcessor, Listener sessionListener, List<DeferrableSurface> outputSurfaces) {
        this.sessionProcessor = sessionProcessor;
        this.sessionListener = sessionListener;
        this.outputSurfaces = outputSurfaces;
    }

    public void open(SessionConfig config) {
        sessionConfig = config;
        state = State.SESSION_INITIALIZED;
        // The config and the new state are set before the dispatcher runs, so the dispatcher sees
        // both.
        new CallbackDispatcher(0, this).apply(null);
    }

    public void applySettings(SessionSettings settings) {
        // In every other state, CLOSED included, the settings are kept as pending and replace any
        // earlier pending settings.
        if (state == State.ON_CAPTURE_SESSION_STARTED) {
            sessionProcessor.parameters = settings;
        } else {
            pendingSettings = settings;
        }
    }

    public void issueRequests(List<CaptureRequestConfig> requests) {
        if (state == State.ON_CAPTURE_SESSION_STARTED) {
            sessionProcessor.captures.addAll(requests);
        } else {
            // Only the first request is kept, and it replaces any earlier one; an empty list
            // throws IndexOutOfBoundsException.
            pendingRequest = requests.get(0);
        }
    }

    public void close() {
        state = State.CLOSED;
        new RunnableTask(0, this).run();
    }

    public interface Listener {
        void onStarted();
    }
}
