package app.ui.callbacks;

import java.util.ArrayList;
import java.util.List;

import cameraimpl.CaptureRequestConfig;
import cameraimpl.SessionSettings;

/** The vendor processor behind a processing session: the settings it was given and the captures asked of it. */
public final class SessionProcessor {
    public SessionSettings parameters;
    public final List<CaptureRequestConfig> captures = new ArrayList<>();
}
