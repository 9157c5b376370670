package app.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Executor;

import futures.FutureAdapter;

/** One initialization attempt of a camera host. */
public final class InitializeRunnable implements Runnable {
    private final CameraHost host;
    private final Context context;
    private final Executor executor;
    private final FutureAdapter.Completer completer;
    private final long startTime;

    public InitializeRunnable(CameraHost host, Context context, Executor executor, FutureAdapter.Completer completer,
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
