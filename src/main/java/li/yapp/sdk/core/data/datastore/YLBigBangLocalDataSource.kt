package li.yapp.sdk.core.data.datastore

import app.callback.KarteIdSaver
import io.reactivex.Completable
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation

/** Keeps what the device's registration (bigbang) and the start settings (bootstrap) gave. */
class YLBigBangLocalDataSource(@JvmField val preferences: YLDefaultManager) {

    companion object

    /** Stores the device id the server gave. */
    fun saveBigBang(bigBang: YLBigBangJSON) {
        // The bootstrap request sends this stored id, so it must be saved before that request
        // starts.
        preferences.udid = bigBang.udid
    }

    /** Marks the registration for [sku] complete. */
    fun saveRegisteredSku(sku: String) {
        // An SKU that differs from the one stored here makes needBigBang answer true.
        preferences.registeredSku = sku
    }

    /**
     * Stores the start settings: the app's KARTE id (the first KARTE federation; none leaves the
     * stored id), its welcome pages and whether it asks for sign-in.
     */
    fun saveBootstrap(bootstrap: YLBootstrapJSON): Completable = Completable.create(KarteIdSaver(bootstrap, this)).andThen(Completable.fromAction {
        // A bootstrap without welcome pages stores false for both welcome flags.
        preferences.hasWelcome = bootstrap.welcome != null
        preferences.skipLoadedLinksOnStartup = bootstrap.welcome?.skipLoadedLinksOnStartup ?: false
        // Written only after the KARTE id step completes. If that step fails, none of these three
        // are stored.
        preferences.authRequired = bootstrap.authRequired
    })
}
