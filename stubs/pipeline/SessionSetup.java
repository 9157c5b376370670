// Stand-in for CameraX's SessionConfig error listener (renamed pipeline.SessionSetup).
package pipeline;

public final class SessionSetup {
    public interface ErrorListener {
        void onError();
    }
}
