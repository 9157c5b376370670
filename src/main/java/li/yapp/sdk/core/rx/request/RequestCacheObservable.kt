package li.yapp.sdk.core.rx.request

import javax.inject.Inject
import okhttp3.OkHttpClient

/** Source of the app's cached page requests, which go through the app's HTTP client [client]. */
class RequestCacheObservable @Inject constructor(@JvmField val client: OkHttpClient)
