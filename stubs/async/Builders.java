// Stand-in for kotlinx-coroutines' builders (renamed async.Builders), handing on to them.
package async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Builders {
    private Builders() {
    }

    /** Launches block in scope on context; start is a CoroutineStart ordinal (0: DEFAULT). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block,
            int defaults) {
        return BuildersKt.launch(scope, context, CoroutineStart.values()[start], block);
    }

    /** Runs block on context, suspending the caller's continuation until it completes. */
    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
