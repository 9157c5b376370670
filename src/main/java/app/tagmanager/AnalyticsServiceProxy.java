package app.tagmanager;

import android.os.IBinder;

/**
 * Proxy object for the analytics service.
 */
public final class AnalyticsServiceProxy extends BaseServiceProxy {
  public AnalyticsServiceProxy(IBinder remote) {
    // Binds the remote object under the analytics service interface descriptor.
    super(remote, "com.google.android.gms.analytics.internal.IAnalyticsService");
  }
}
