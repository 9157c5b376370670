package li.yapp.sdk.core.domain.entity

/** The app's clock, handed out by the DI graph so that time can be fixed where needed. */
class DateTime
