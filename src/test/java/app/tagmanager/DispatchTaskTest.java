/*
 * Runs DispatchTask with opcode 3 against a barcode scanner that was pinned twice. Each run
 * completes its task source and drops one pin. The first run leaves the scanner active and its
 * engine open. The second run sets the shared static closed flag, clears active and logs one close
 * event, which may arrive later, so the test polls for it. A third run, with no pin left, throws
 * IllegalStateException.
 */
package app.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import barcode.BarcodeScannerTask;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;

import org.junit.Test;

import proto.EventType;

/** The scan counter of DispatchTask: the scanner's engine is released after the last scan only. */
public class DispatchTaskTest {

    @Test
    public void scanCounterReleasesTheScannerAfterTheLastScan() throws Exception {
        BarcodeScannerTask scanner = new BarcodeScannerTask(new BarcodeScannerOptions(0));
        // Two pins stand for two scans in flight, and each DispatchTask run releases one of them.
        scanner.pin();
        scanner.pin();

        TaskCompletionSource<Void> first = new TaskCompletionSource<>();
        new DispatchTask(3, scanner, first).run();
        assertTrue(first.getTask().isComplete());
        assertFalse(BarcodeScannerTask.closed);
        assertTrue(scanner.active.get());

        TaskCompletionSource<Void> last = new TaskCompletionSource<>();
        new DispatchTask(3, scanner, last).run();
        assertTrue(last.getTask().isComplete());
        assertTrue(BarcodeScannerTask.closed);
        assertFalse(scanner.active.get());
        for (int i = 0; i < 100 && scanner.eventLogger.logged.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList(EventType.ON_DEVICE_BARCODE_CLOSE), scanner.eventLogger.logged);

        // One release more than the scans is a fault.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(3, scanner, new TaskCompletionSource<Void>()).run());
    }
}
