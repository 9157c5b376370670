/*
 * Lazily builds one shared thread pool with double-checked locking. The volatile field lets
 * unsynchronized readers see a fully built pool, and the second null check inside the lock stops
 * two threads from creating separate pools.
 */
package app.tagmanager;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
  public static volatile ThreadPool instance;

  public static ExecutorService getExecutor(Context context) {
    if (instance == null) {
      synchronized (ExecutorProvider.class) {
        if (instance == null) {
          instance = new ThreadPool(context, TimeUnit.MILLISECONDS,
              new LinkedBlockingQueue<>(), new ThreadFactoryImpl());
        }
      }
    }

    return instance;
  }
}
