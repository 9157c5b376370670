package li.yapp.sdk.core.domain.usecase

import javax.inject.Inject
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/** The app's look from the configuration last loaded; none before the main screen has loaded it. */
class GetApplicationDesignSettingsUseCase @Inject constructor() {

    /**
     * Every instance reads the same shared value.
     */
    fun getOrNull(): ApplicationDesignSettings? = latest

    companion object {
        /** Set by the main screen each time it loads the configuration. */
        @Volatile
        var latest: ApplicationDesignSettings? = null
    }
}
