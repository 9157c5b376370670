// Stand-in for CameraX's SessionConfig error listener (renamed pipeline.SessionSetup).
package pipeline;

public final class SessionSetup {
    private SessionSetup() {
    }

    public interface ErrorListener {
        void onError();
    }
}
