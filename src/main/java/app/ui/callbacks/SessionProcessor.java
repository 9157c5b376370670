package app.ui.callbacks;

import java.util.ArrayList;
import java.util.List;

import cameraimpl.CaptureRequestConfig;
import cameraimpl.SessionSettings;

/** The processor behind a processing session: its settings and the captures asked of it. */
public final class SessionProcessor {
    public SessionSettings parameters;
    /**
     * Requests are appended in the order they are issued. Nothing here removes them.
     */
    public final List<CaptureRequestConfig> captures = new ArrayList<>();
}
