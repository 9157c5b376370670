package li.yapp.sdk.core.rx.request

import app.bridge.MultiTaskRunnable
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

/** Source of the app's cached page requests, which go through the app's HTTP client [client]. */
class RequestCacheObservable @Inject constructor(@JvmField val client: OkHttpClient) {
    /** The response to [builder]'s request once it succeeded; any other answer fails. */
    fun request(builder: Request.Builder): Observable<Any> = Observable.create(MultiTaskRunnable(builder, this))
}
