package app.ui.callbacks;

import java.util.List;

import androidx.camera.core.impl.SessionProcessorSurface;

/** Sends a session processor's requests to the camera, on the session's processor surfaces. */
public final class RequestProcessor {
    public final SessionProcessor processor;
    public final List<SessionProcessorSurface> surfaces;

    public RequestProcessor(SessionProcessor processor, List<SessionProcessorSurface> surfaces) {
        this.processor = processor;
        // The list is kept as given, so later changes to it show here.
        this.surfaces = surfaces;
    }
}
