// Stand-in for CameraX's SessionConfig (shortened name z.j1_2): a session's surfaces and the
// listeners told of its errors.
package z;

import java.util.ArrayList;
import java.util.List;

import cameraimpl.CameraSurface;

public final class j1_2 {
    private final List<CameraSurface> surfaces;
    public final List<c_2> errorListeners;

    j1_2(List<CameraSurface> surfaces, List<c_2> errorListeners) {
        this.surfaces = surfaces;
        this.errorListeners = errorListeners;
    }

    public List<CameraSurface> getSurfaces() {
        return surfaces;
    }

    public void onError() {
        for (c_2 listener : new ArrayList<>(errorListeners)) {
            listener.a();
        }
    }

    public static final class b_2 {
        private final List<CameraSurface> surfaces = new ArrayList<>();
        private final List<c_2> errorListeners = new ArrayList<>();

        public b_2 a(CameraSurface surface) {
            surfaces.add(surface);
            return this;
        }

        public b_2 c(c_2 listener) {
            errorListeners.add(listener);
            return this;
        }

        public j1_2 d() {
            return new j1_2(new ArrayList<>(surfaces), new ArrayList<>(errorListeners));
        }
    }

    public interface c_2 {
        void a();
    }
}
