package app.ui.callbacks;

import java.util.ArrayList;
import java.util.List;

/** The camera's capture sessions: those being opened and those open. */
public final class SessionRepository {
    /**
     * Both lists are plain ArrayLists, which are not synchronized. Hold this lock while reading or
     * changing either list.
     */
    public final Object lock = new Object();
    public final List<SynchronizedSession> pendingSessions = new ArrayList<>();
    public final List<SynchronizedSession> openSessions = new ArrayList<>();
}
