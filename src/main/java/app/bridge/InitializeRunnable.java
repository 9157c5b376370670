/*
 * Makes one attempt to find a camera for a CameraHost and first stores the application context on
 * the host. It completes the shared future when the package manager reports any camera. While the
 * retry window lasts, it schedules another attempt on the main thread instead. Once the window has
 * passed, it fails the future.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/** One initialization attempt of a camera host. */
public final class InitializeRunnable implements Runnable {
    private final CameraHost host;
    private final Context context;
    private final Executor executor;
    private final CallbackToFutureAdapter.Completer<Object> completer;
    /**
     * Compared with SystemClock.elapsedRealtime, so it must come from that clock; it is passed on
     * unchanged to the ExecutorRunnable that is posted for the next attempt.
     */
    private final long startTime;

    public InitializeRunnable(CameraHost host, Context context, Executor executor, CallbackToFutureAdapter.Completer<Object> completer,
            long startTime) {
        this.host = host;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        host.appContext = context.getApplicationContext();
        if (host.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            completer.set(null);
        } else if (SystemClock.elapsedRealtime() - startTime < CameraHost.RETRY_TIMEOUT_MS) {
            new Handler(Looper.getMainLooper()).postDelayed(new ExecutorRunnable(host, executor, startTime, completer),
                    CameraHost.RETRY_DELAY_MS);
        } else {
            completer.setException(new IllegalStateException("No camera found"));
        }
    }
}
