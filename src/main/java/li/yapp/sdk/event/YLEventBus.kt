package li.yapp.sdk.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The app's events between screens: a screen posts what happened and the screens that show the
 * same data collect it while they are on screen.
 */
object YLEventBus {
    /**
     * Nothing is replayed, so events posted while no one collects are lost; when the 16 slots are
     * full, tryEmit drops the event.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun post(event: Any) {
        events.tryEmit(event)
    }

    /** The events of [type] posted from now on. */
    fun <T : Any> on(type: Class<T>): Flow<T> = events.filterIsInstance(type.kotlin)
}
