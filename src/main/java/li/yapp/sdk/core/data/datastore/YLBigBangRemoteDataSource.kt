package li.yapp.sdk.core.data.datastore

import io.reactivex.Single
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON

/** The server's side of the device's registration (bigbang) and the start settings (bootstrap). */
class YLBigBangRemoteDataSource(private val service: YLService, private val defaultManager: YLDefaultManager) {

    /**
     * singleOrError fails when the stream ends without an answer or gives more than one.
     */
    fun requestBigBang(headers: Map<String, String>): Single<YLBigBangJSON> =
        service.requestBigBang(headers).singleOrError()

    /** Sent with the device id stored at the time of the request, which the bigbang may have just given. */
    fun requestBootstrap(headers: Map<String, String>): Single<YLBootstrapJSON> =
        Single.defer {
            // Deferred so the device id is read when the request is subscribed, after the bigbang
            // has stored it, and not when the Single is built. The stored udid replaces any
            // KEY_UDID already in headers.
            service.requestBootstrap(headers + (YLService.KEY_UDID to defaultManager.udid)).singleOrError()
        }
}
