// Stand-in for kotlinx-coroutines' cancellation check (renamed cancellation.CancellationChecks),
// handing on to it.
package cancellation;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class CancellationChecks {
    private CancellationChecks() {
    }

    /** Throws the job's CancellationException when the context's job is no longer active. */
    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
