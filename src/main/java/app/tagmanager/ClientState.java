package app.tagmanager;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the analytics client: the reporter of hits queued while no service was connected.
 */
public final class ClientState {
  public final Reporter reporter = new Reporter();

  /** Hits waiting for a connected service. */
  public static final class Reporter {
    final List<String> queued = new ArrayList<>();
    final List<String> sent = new ArrayList<>();

    /** Sends every queued hit. */
    public synchronized void flush() {
      // Copies and then clears under one lock; hits keep their queued order in sent.
      sent.addAll(queued);
      queued.clear();
    }
  }
}
