/*
 * Names each thread it makes TagManager-worker- followed by a running count.
 */
package app.tagmanager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes numbered tag manager worker threads.
 */
public final class ThreadFactoryImpl implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 0 and is incremented atomically, so the first thread is
        // TagManager-worker-1 and concurrent calls never share a number.
        return new Thread(runnable, "TagManager-worker-" + count.incrementAndGet());
    }
}
