// Stand-in for CameraX's CaptureRequestOptions (renamed cameraimpl.SessionSettings) and its update listener.
package cameraimpl;

public class SessionSettings {
    public interface Listener {
        void onUpdated();
    }
}
