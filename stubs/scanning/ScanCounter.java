// Stand-in for ML Kit's model resource counter (shortened name): scans still running, and whether
// the engine is loaded.
package scanning;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ScanCounter {
    public final AtomicInteger pending = new AtomicInteger();
    public final AtomicBoolean active = new AtomicBoolean();
}
