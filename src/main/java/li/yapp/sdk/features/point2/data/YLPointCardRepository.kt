package li.yapp.sdk.features.point2.data

import android.app.Application
import android.content.Context
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.RequestPointCardBody
import li.yapp.sdk.model.api.YLRetrofitModule
import retrofit2.HttpException

/** The point cards from the app's server, and the member tokens they are asked for with. */
class YLPointCardRepository(private val application: Application) {
    /**
     * All cards share one private file, and each token is kept under "token_" plus the card id.
     * For example, card 42 uses token_42.
     */
    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A getter, so each use asks YLRetrofitModule for the service again.
     */
    private val service
        get() = YLRetrofitModule.provideYLService(application)

    /** The signed-in member's token for the card [id]; empty when no member is signed in. */
    fun token(id: String): String = preferences.getString(KEY_TOKEN + id, "").orEmpty()

    /**
     * apply() writes in the background, but a read right after already sees the removal.
     */
    fun deleteToken(id: String) {
        preferences.edit().remove(KEY_TOKEN + id).apply()
    }

    /** The card [id] at [url] as its member sees it; throws when the server gives none. */
    suspend fun getCard(url: String, id: String, isTestMode: Boolean): PointCardLayout {
        val response = service.requestPointCard(url, RequestPointCardBody(token(id), isTestMode))
        val body = response.body()
        // A non-2xx answer and an empty body both throw HttpException carrying the response.
        if (!response.isSuccessful || body == null) {
            throw HttpException(response)
        }
        return YLRetrofitModule.provideGson().fromJson(body, PointCardLayout::class.java)
    }

    /** Signs the member out of the card [id]: true only when the server confirms it. */
    suspend fun logout(@Suppress("UNUSED_PARAMETER") id: String): Boolean =
        runCatching { service.logoutFromPointCard().isSuccessful }.getOrDefault(false)

    companion object {
        // Renaming either constant loses every token already stored.
        const val PREFERENCES_NAME = "YLPointCard"
        const val KEY_TOKEN = "token_"
    }
}
