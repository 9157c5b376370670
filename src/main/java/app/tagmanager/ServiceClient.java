package app.tagmanager;

import android.util.Log;

/**
 * Client of the analytics service: holds the connected service and the state whose queued hits
 * are sent once it connects.
 */
public final class ServiceClient {
  private static final String TAG = "ServiceClient";

  public AnalyticsServiceProxy service;
  private final ClientState state = new ClientState();
  private boolean connected;

  public boolean isConnected() {
    return connected;
  }

  /** Logs at an android.util.Log level, with up to three values after the message. */
  public void log(int level, String message, Object first, Object second, Object third) {
    // A null value adds nothing, not the word null: ("sent", 3, null, 5) logs "sent 3 5".
    Log.println(level, TAG, message + (first == null ? "" : " " + first)
        + (second == null ? "" : " " + second) + (third == null ? "" : " " + third));
  }

  /** Marks the client connected to its service. */
  public void connectInternal() {
    // Stays false while no service has been set.
    connected = service != null;
  }

  public ClientState getState() {
    return state;
  }
}
