package li.yapp.sdk.core.data.db

import android.content.Context

/** Settings of the app's local database, made for the application context. */
class RoomDatabaseConfiguration(val context: Context)
