package app.bridge;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * The camera library's host: initializes on its executor once the device shows a camera, retrying
 * every {@link #RETRY_DELAY_MS} until {@link #RETRY_TIMEOUT_MS} have passed.
 */
public final class CameraHost {
    /**
     * Checks land 500 ms apart within a 3000 ms budget, so a device with no camera is checked
     * about seven times before the future fails.
     */
    static final long RETRY_DELAY_MS = 500;
    static final long RETRY_TIMEOUT_MS = 3000;

    public final Executor executor;
    /** The application context, once initialization ran. */
    public Context appContext;

    public CameraHost(Executor executor) {
        this.executor = executor;
    }

    /** Initializes with context: the future completes once a camera is found, or fails. */
    public ListenableFuture<Object> initialize(Context context) {
        return CallbackToFutureAdapter.getFuture(new MultiTaskRunnable(this, context));
    }
}
