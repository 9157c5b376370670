package app.tagmanager;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The tag manager's shared background pool: one worker runs queued tasks in order and exits
 * after a second without work.
 */
public final class ThreadPool extends ThreadPoolExecutor {
    final Context context;

    public ThreadPool(Context context, TimeUnit unit, BlockingQueue<Runnable> queue,
            ThreadFactory threadFactory) {
        // The keep-alive is one second converted to the given unit, e.g. 1000 for MILLISECONDS.
        super(1, 1, unit.convert(1, TimeUnit.SECONDS), unit, queue, threadFactory);
        // Lets the only core thread exit when idle, so an unused pool holds no thread.
        allowCoreThreadTimeOut(true);
        this.context = context;
    }
}
