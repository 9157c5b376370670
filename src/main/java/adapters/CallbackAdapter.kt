/*
 * Routes several callback interfaces through one object: each override casts target to the type
 * its callback expects and delegates to it, so only callbacks matching target's real type succeed,
 * others throwing ClassCastException.
 */
package adapters

import android.graphics.ColorSpace
import androidx.media3.common.util.ListenerSet
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import io.reactivex.functions.Consumer
import java.io.File
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment

/**
 * Single adapter that backs several callback interfaces; each callback
 * interprets [target] as the object it was created for.
 */
class CallbackAdapter(val target: Any): colorspace.TransferFunction, ListenerSet.Event<Any>, Consumer<Any>, SynchronizationGuard.CriticalSection<Any>, sources.UrlSource {

    /**
     * Any value that is not a Throwable fails the cast before the snackbar is shown.
     */
    override fun accept(value: Any) {
        (target as YLMypageFragment.YLMypageTwoViewFragment).run {
            (value as Throwable).message
            showReloadDataErrorSnackbar()
        }
    }

    override fun sendFileUrl(callback: sources.UrlResult.Emitter) {
        val file = target as File
        callback.emit("file://${file.path}")
    }

    override fun execute(): Any {
        return (target as store.DataStore).compute()
    }

    override fun applyOetf(value: Double): Double {
        // Only an RGB color space has an OETF, hence the second cast.
        return ((target as ColorSpace) as ColorSpace.Rgb).oetf.applyAsDouble(value)
    }

    override fun invoke(listener: Any) {
        // Reads availableCommands at each dispatch, so every listener gets the player's current
        // set.
        val player = target as player.PlayerImpl
        (listener as player.PlayerEvents.Listener).onAvailableCommandsChanged(player.availableCommands)
    }
}
