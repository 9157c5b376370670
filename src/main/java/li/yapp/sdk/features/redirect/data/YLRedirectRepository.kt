/*
 * Turns a redirect request into a Result. A 302 reply with a non-empty Location header gives that
 * location, while any other status, a missing header or a thrown error gives a failure.
 */
package li.yapp.sdk.features.redirect.data

import java.net.HttpURLConnection
import li.yapp.sdk.model.api.YLService

class YLRedirectRepository(
    private val service: YLService
) {
    companion object {}

    suspend fun reloadData(
        tabbarURL: String
    ): Result<String> {
        return try {
                val response = service.requestRedirectLocation(tabbarURL)
                runCatching {
                    if (response.raw().code == HttpURLConnection.HTTP_MOVED_TEMP) {
                        response.raw().header("location")
                    } else {
                        null
                    }?.takeIf { it.isNotEmpty() }
                        ?: return Result.failure(Throwable("failed to get redirect location"))
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
    }
}
