package app.tagmanager;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public final class RefreshPolicy {

  public final Context context;
  public final String containerId;
  public final Random random;

  public RefreshPolicy(Context context, String containerId) {
    Random random = new Random();
    checkNotNull(context);
    this.context = context;
    checkNotNull(containerId);
    this.containerId = containerId;
    this.random = random;
  }

  /**
   * Calculates the next delay before a refresh based on how many successful and forbidden
   * requests have been recorded.
   * <p>
   * Prefers shorter delays when only a few forbidden requests have been received.
   * <p>
   * The upper bound moves from the minimum toward the maximum delay as the share of
   * forbidden responses grows, and the delay is picked at random below that bound.
   */
  public long computeRefreshDelay(long minDelayMilliseconds, long maxDelayMilliseconds) {
    SharedPreferences metadata = getPreferences();
    // Negative stored counts are clamped to zero.
    long numForbidden = Math.max(0L, metadata.getLong("FORBIDDEN_COUNT", 0L));
    long numSuccesses = Math.max(0L, metadata.getLong("SUCCESSFUL_COUNT", 0L));
    long max = maxDelayMilliseconds - minDelayMilliseconds;
    // The +1 keeps the divisor positive when no requests are recorded. With min 1000, max 5000, 3
    // forbidden and 0 successes the bound is 1000 + 4000*0.75 = 4000.
    long value = minDelayMilliseconds + (long) (max *
        ((float) numForbidden / (numForbidden + numSuccesses + 1)));
    // The result is uniform in [0, bound), so it can fall below minDelayMilliseconds.
    return (long) (value * random.nextFloat());
  }

  public SharedPreferences getPreferences() {
    // Each container keeps its own counts in a separate private preferences file.
    String preferencesName = "v5_gtmContainerRefreshPolicy_" + containerId;
    return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
  }
}
