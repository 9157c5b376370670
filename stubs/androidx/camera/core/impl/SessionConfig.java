// Stand-in for CameraX's SessionConfig: a session's surfaces and the listeners told of its errors.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;


public final class SessionConfig {
    private final List<DeferrableSurface> surfaces;
    public final List<ErrorListener> errorListeners;

    SessionConfig(List<DeferrableSurface> surfaces, List<ErrorListener> errorListeners) {
        this.surfaces = surfaces;
        this.errorListeners = errorListeners;
    }

    public List<DeferrableSurface> getSurfaces() {
        return surfaces;
    }

    /** Tells each error listener that the session failed. */
    public void onError() {
        for (ErrorListener listener : new ArrayList<>(errorListeners)) {
            listener.onError();
        }
    }

    public static final class Builder {
        private final List<DeferrableSurface> surfaces = new ArrayList<>();
        private final List<ErrorListener> errorListeners = new ArrayList<>();

        public Builder addSurface(DeferrableSurface surface) {
            surfaces.add(surface);
            return this;
        }

        public Builder addErrorListener(ErrorListener listener) {
            errorListeners.add(listener);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(new ArrayList<>(surfaces), new ArrayList<>(errorListeners));
        }
    }

    /**
     * Takes no arguments here, unlike CameraX, whose listener gets the session config and the
     * error.
     */
    public interface ErrorListener {
        void onError();
    }
}
