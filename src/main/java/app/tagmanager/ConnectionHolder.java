package app.tagmanager;

/**
 * Holds the analytics client a service connection is handed to.
 */
public final class ConnectionHolder {
  public final ServiceClient client;

  public ConnectionHolder(ServiceClient client) {
    // The client is fixed at construction and cannot be replaced.
    this.client = client;
  }
}
