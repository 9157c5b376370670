// Stand-ins for Room's shortened coroutine pieces (w_2, b_2, c_2, d_2) that run a query callable
// on a coroutine: the transaction element's key and the steps that run, resume and cancel.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The context element of a transaction Room runs on a coroutine; [d] is its key. */
class w_2 : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = d

    companion object {
        @JvmField
        val d = object : CoroutineContext.Key<w_2> {}
    }
}

/** The block withContext runs: calls the callable and returns its result. */
class b_2(private val callable: Callable<*>, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = callable.call()
}

/** Cancels the query's signal and its launched job when the waiting caller is cancelled. */
class c_2(private val signal: CancellationSignal?, private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        signal?.cancel()
        job.cancel(null)
    }
}

/** The launched block: calls the callable and resumes the waiting caller with its outcome. */
class d_2(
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
