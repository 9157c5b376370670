package li.yapp.sdk.features.introduction.domain.usecase

import javax.inject.Inject
import li.yapp.sdk.config.YLDefaultManager

/** The welcome pages the app's start settings name. */
class WelcomeUseCase @Inject constructor(private val defaultManager: YLDefaultManager) {

    /** Whether welcome pages come before the main screen. */
    fun hasWelcome(): Boolean = defaultManager.hasWelcome

    /** Whether the welcome pages skip the links the app loads on startup. */
    fun doSkipLoadedLinksOnStartup(): Boolean = defaultManager.skipLoadedLinksOnStartup
}
