// Stand-in for Media3's DefaultAnalyticsCollector (renamed analytics.AnalyticsCollector): when each
// event happened.
package analytics;

import android.util.SparseArray;

import app.callback.PlaybackListener;

public final class AnalyticsCollector {
    public final SparseArray<PlaybackListener.EventInfo> eventTimes = new SparseArray<>();
}
