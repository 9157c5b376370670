// Stand-ins for Room's coroutine lambdas (CoroutinesRoom's execute steps, internal to room-ktx)
// that run a query callable on a coroutine: the steps that run, resume and cancel.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The block withContext runs: calls the callable and returns its result. */
class CallInContext(private val callable: Callable<*>, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = callable.call()
}

/** Cancels the query's signal and its launched job when the waiting caller is cancelled. */
class CancelQuery(private val signal: CancellationSignal?, private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal?.cancel()
        job.cancel(null)
    }
}

/** The launched block: calls the callable and resumes the waiting caller with its outcome. */
class ResumeWithCall(
    private val callable: Callable<*>,
    private val waiting: CancellableContinuation<Any?>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        try {
            waiting.resume(callable.call())
        } catch (e: Throwable) {
            waiting.resumeWithException(e)
        }
        return Unit
    }
}
