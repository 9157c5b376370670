/*
 * Reads whole streams into byte arrays and maps resource names to files in a private app
 * directory, and holds a single-thread executor.
 */
package app.tagmanager;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.LogUtil;
import support.ContextHandler;

/**
 * ResourceFileStore gives access to resource files in the tag manager's private directory.
 */
public final class ResourceFileStore {
  public final Context context;
  public final ExecutorService executor;
  public final ContextHandler cache;

  public ResourceFileStore(Context context) {
    // A single worker thread runs the submitted tasks in order.
    ThreadFactory backupThreadFactory = Executors.defaultThreadFactory();
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), backupThreadFactory);
    // Letting the core thread time out frees the one worker after 60 idle seconds, and a new
    // worker starts with the next submitted task.
    threadPoolExecutor.allowCoreThreadTimeOut(true);

    // The wrapper hides the ThreadPoolExecutor, so holders of the field cannot cast it back and
    // resize the pool.
    this.executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
    this.cache = new ContextHandler(3, context);
    this.context = context;
  }

  public static byte[] readAll(InputStream is) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    try {
      byte[] buffer = new byte[1024];
      int count;
      while ((count = is.read(buffer, 0, buffer.length)) != -1) {
        os.write(buffer, 0, count);
      }
    } catch (IOException e) {
      // A read error keeps the bytes read so far.
      LogUtil.log(Log.WARN);
    } finally {
      // A failure to close returns null even when every byte was read, so callers must handle a
      // null result.
      try {
        is.close();
      } catch (IOException e) {
        LogUtil.log(Log.WARN);
        return null;
      }
    }

    return os.toByteArray();
  }

  public File getResourceFile(String resourceName) {
    final File directory = context.getDir("google_tagmanager", Context.MODE_PRIVATE);
    // For example, the name "container" maps to resource_container inside the private
    // google_tagmanager directory, which getDir creates if it is missing.
    return new File(directory, "resource_" + resourceName);
  }
}
