// Stand-in for Compose's LaunchedEffect, rememberCoroutineScope and snapshotFlow: effects run in
// the composition's scope on the main thread.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/** Told once of the next write of each state read while it is set. */
internal var readWatcher: (() -> Unit)? = null

private class Effect(var key: Any?, var job: Job?)

/** Runs [block] in the composition's scope, again (the last run cancelled) when [key1] changes. */
@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = Composer.requireCurrent()
    val effect = remember { Effect(Effect::class, null) } // a key no caller passes: the first pass launches
    /**
     * Jobs end only on a key change or dispose; Compose also cancels them when the call leaves the
     * composition.
     */
    if (effect.key != key1) {
        effect.key = key1
        effect.job?.cancel()
        effect.job = composer.scope.launch(block = block)
    }
}

@Composable
fun rememberCoroutineScope(): CoroutineScope = Composer.requireCurrent().scope

/** The values of [block], read again whenever a state it read is written. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = callbackFlow {
    lateinit var watch: () -> Unit
    watch = {
        if (!isClosedForSend) {
            val outer = readWatcher
            readWatcher = watch
            try {
                trySend(block())
            } finally {
                readWatcher = outer
            }
        }
    }
    watch()
    awaitClose()
}.distinctUntilChanged()
