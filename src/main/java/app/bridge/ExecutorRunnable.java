/*
 * When run, schedules an InitializeRunnable on the stored executor, passing the host, the host's
 * application context, the executor, the completer and the start time given at construction.
 */
package app.bridge;

import android.content.Context;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExecutorRunnable implements Runnable {

	public final CameraHost owner;
	public final Executor executor;
	/**
	 * Set at construction rather than in run(), so the value passed on predates any delay before
	 * this runnable executes.
	 */
	public final long startTime;
	public final CallbackToFutureAdapter.Completer<Object> callback;

	public ExecutorRunnable(CameraHost first, Executor second, long third, CallbackToFutureAdapter.Completer<Object> fourth) {
		owner = first;
		executor = second;
		startTime = third;
		callback = fourth;
	}

	@Override
	public void run() {
		Executor executor_ = executor;
		long initialization_ = startTime;
		CallbackToFutureAdapter.Completer<Object> callback_ = callback;
		CameraHost _this = owner;
		// The context is read from the host when run() executes, not when this runnable is
		// created.
		Context appContext = _this.appContext;
		{
			executor_.execute(new InitializeRunnable(_this, appContext, executor_, callback_, initialization_));
		}
	}
}
