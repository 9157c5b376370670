package li.yapp.sdk.core.domain.usecase

import android.content.Context

/** Push messages through Firebase Cloud Messaging. */
class FirebaseCloudMessagingUseCase {

    /** Tells at run time, for the context it was made for, whether messaging can run. */
    class RuntimeChecker(val context: Context)
}
