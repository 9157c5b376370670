package li.yapp.sdk.core.data

import android.app.Application
import android.content.Context
import io.reactivex.Single
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.api.YLService

/** The device's registration with the server (bigbang) and the app's start settings (bootstrap). */
class YLBigBangRepository(
    private val application: Application,
    private val localDataSource: YLBigBangLocalDataSource,
    private val remoteDataSource: YLBigBangRemoteDataSource,
) {

    /**
     * needBigBang reads the stored state directly, without a repository.
     */
    companion object {
        /** Whether the device still has to register for [sku]: no device id, or one given for another SKU. */
        fun needBigBang(context: Context, sku: String?): Boolean {
            val defaultManager = YLDefaultManager.getInstance(context)
            // A null sku counts as "". With no SKU, a device that has an id and an empty
            // registeredSku does not register again.
            return defaultManager.udid.isEmpty() || defaultManager.registeredSku != sku.orEmpty()
        }
    }

    /**
     * Registers the device: the bigbang gives its id, which is stored, then the start settings
     * are loaded with it and stored; only then is the registration for the headers' SKU complete.
     * The app's API client is rebuilt for the host registered with. Emits the device id.
     */
    fun bigBang(headers: Map<String, String>): Single<String> =
        remoteDataSource.requestBigBang(headers)
            .doOnSuccess { localDataSource.saveBigBang(it) }
            .flatMap { bigBang ->
                remoteDataSource.requestBootstrap(headers)
                    .flatMapCompletable { localDataSource.saveBootstrap(it) }
                    .andThen(Single.fromCallable {
                        // Runs only after both requests and both saves have succeeded. If any step
                        // fails, registeredSku keeps its old value.
                        localDataSource.saveRegisteredSku(headers[YLService.KEY_SKU].orEmpty())
                        YLRetrofitModule.provideYLService(application, true)
                        // The id comes from the bigbang answer, not from storage.
                        bigBang.udid
                    })
            }
}
