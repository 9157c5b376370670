/*
 * Runs one of several jobs chosen by an integer kind, with both operands held as untyped fields
 * and cast back in run. Kinds 0 and 1 connect a waiting analytics client and chain a
 * continuation's task to a callback. Kind 2 forwards a pending event to a recorder. Any other kind
 * retires one pending barcode scan and closes the scanner when none remain.
 */
package app.tagmanager;

import static com.google.android.gms.common.internal.Preconditions.checkState;

import android.util.Log;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import barcode.BarcodeScannerTask;
import barcode.OptionsMapper;
import caches.ResultCache;
import caches.SessionCache;
import events.EventRecorder;
import events.PendingEvent;
import proto.BarcodeType;
import proto.ClientEvent;
import proto.EventLogger;
import proto.EventType;
import proto.OptionsInfo;
import proto.OptionsInfoBuilder;
import proto.ScanDetails;
import proto.UploadTask;
import scanning.BackgroundExecutor;
import scanning.ScanCounter;
import tasks.DefaultSchedulers;
import tasks.Input;
import tasks.ResultCallback;
import threads.ThreadGuard;

/**
 * A generic runnable class with the ability to dispatch against common
 * runnable patterns.
 */
public final class DispatchTask implements Runnable {

  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * This constructor must place operands where run casts them from: for kind 2 the recorder goes
   * first and the event second, and for kinds above 2 the scan counter goes first and the
   * completion source second.
   */
  public DispatchTask(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /** A task that hands a connected service to the client. */
  public DispatchTask(ConnectionHolder queue, AnalyticsServiceProxy proxy) {
    this.kind = 0;
    this.first = queue;
    this.second = proxy;
  }
  
  /** A chaining task */
  public DispatchTask(ResultCallback callback, Input input) {
    this.kind = 1;
    this.first = input;
    this.second = callback;
  }

  @Override
  public final void run() {
    // Any unlisted kind, including a negative one, takes the default branch.
    switch(this.kind) {
      case 0:
        dispatchQueue((ConnectionHolder) first, (AnalyticsServiceProxy) second);
        break;
      case 1:
        chain((Input) first, (ResultCallback) second);
        break;
      case 2:
        dispatchPendingEvent((PendingEvent) second, (EventRecorder) first);
        break;
      default:
        checkScanCounter((ScanCounter) first, (TaskCompletionSource) second);
    }
  }

  private void dispatchPendingEvent(PendingEvent event, EventRecorder recorder) {
    String accountId = event.accountId;
    long timestamp = event.timestampMs;
    recorder.sink.record(timestamp, accountId, event.payload);
  }

  /** Attaches the service to the client unless the client reports being connected already. */
  private void dispatchQueue(ConnectionHolder client, AnalyticsServiceProxy service) {
    // When the client already reports a connection, nothing happens and the existing service is
    // kept.
    if (!client.client.isConnected()) {
      client.client.log(Log.DEBUG, "Connected to service after a timeout", null, null, null);
      ServiceClient serviceClient = client.client;
     
      ThreadGuard.check();
      // The service is stored before connectInternal runs, and the reporter is flushed only after
      // the connection step.
      serviceClient.service = service;
      serviceClient.connectInternal();
      
      ClientState state = serviceClient.getState();
      ThreadGuard.check();
      state.reporter.flush();
    }
  }

  /** Runs the continuation and passes the outcome of its task on to the callback. */
  private void chain(Input input, ResultCallback subtask) {
    Task result;
    try {
      // chain calls arbitrary code; any exception it throws is reported to the subtask.
      result = subtask.chain.apply(input.getValue());
    } catch (RuntimeExecutionException err) {
      // The callback sees the underlying Exception; a cause that is not an Exception leaves the
      // wrapper as the reported failure. Both caught types are runtime exceptions, so these
      // catches must come before the general one.
      if (err.getCause() instanceof Exception) {
        subtask.onFailure((Exception) err.getCause());
        return;
      }
      subtask.onFailure(err);
      return;
    } catch (CancellationException ignored) {
      subtask.onCanceled();
      return;
    } catch (Exception e) {
      subtask.onFailure(e);
      return;
    }
    if (result != null) {
      Executor executor = DefaultSchedulers.executor;
      // Registers the callback with all three listener hooks on the default executor.
      result.addOnSuccessListener(executor, subtask);
      result.addOnFailureListener(executor, subtask);
      result.addOnCanceledListener(executor, subtask);
    } else {
      subtask.onFailure(new NullPointerException("Continuation returned null"));
    }
  }

  /**
   * Releases the scanner once no scans remain pending, then clears the caches and completes
   * the task.
   */
  private void checkScanCounter(final ScanCounter onScanCounts, TaskCompletionSource taskCompletion) {
    // Each call consumes one pending scan, and checkState throws IllegalStateException once calls
    // outnumber counted scans and push the count below zero.
    int count = onScanCounts.pending.decrementAndGet();
    checkState(count >= 0);
    if (count == 0) {
      // Only the call that brings the count to zero closes the scanner, and the counter must also
      // be a BarcodeScannerTask or this cast throws.
      BarcodeScannerTask scanner = (BarcodeScannerTask) onScanCounts;
      synchronized (scanner) {
        scanner.engine.release();
        BarcodeScannerTask.closed = true;
        EventLogger logger = scanner.eventLogger;
        ScanDetails details = new ScanDetails();
        details.scannerType = scanner.isThick ? BarcodeType.TYPE_THICK : BarcodeType.TYPE_THIN;
        OptionsInfoBuilder optionsBuilder = new OptionsInfoBuilder();
        optionsBuilder.options = OptionsMapper.map(scanner.options);
        details.options = new OptionsInfo(optionsBuilder);
        ClientEvent event = new ClientEvent(details, 0);
        EventType eventType = EventType.ON_DEVICE_BARCODE_CLOSE;
        String loggingId = logger.getLoggingId();
        // The close event carries the thick or thin scanner type and the mapped options, and is
        // uploaded on the background executor rather than this thread.
        BackgroundExecutor.INSTANCE.execute(new UploadTask(logger, event, eventType, loggingId));
      }
      onScanCounts.active.set(false);
    }
    // The caches are cleared and the task completed on every call, even while scans remain
    // pending.
    ResultCache.results.clear();
    SessionCache.sessions.clear();
    taskCompletion.setResult(null);
  }
}
