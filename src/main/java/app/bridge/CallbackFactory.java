/*
 * Packs several unrelated single-method callbacks into one class, with the int kind choosing the
 * behavior where a method has more than one. fromBundle rebuilds a ColorInfo for kind 1 and a
 * ThumbRating for any other kind. apply returns null for kind 0 and otherwise lists the transport
 * contexts that have events. extract reports the app's target SDK, getNotificationChannelId
 * returns a fixed string resource, and run does nothing. kind is set once at construction.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.media3.common.Bundleable;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Rating;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.util.Assertions;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import io.reactivex.functions.Action;

import java.util.List;

import app.callback.ContextRowReader;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.R;
import li.yapp.sdk.support.YLMarketingCloud;

public final class CallbackFactory implements Function, Bundleable.Creator, SQLiteEventStore.Function,
        LibraryVersionComponent.VersionExtractor<Context>, Action,
        NotificationManager.NotificationChannelIdProvider {
    /**
     * Selects the branch in fromBundle and apply; extract, run and getNotificationChannelId ignore
     * it.
     */
    public final int kind;

    public CallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Each missing int key falls back to -1 and a missing HDR array reads as null, so
                // a partly filled Bundle still builds a ColorInfo.
                return new ColorInfo(bundle.getInt(ColorInfo.FIELD_COLOR_SPACE, -1), bundle.getInt(ColorInfo.FIELD_COLOR_RANGE, -1),
                        bundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, -1), bundle.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO));
            default:
                // The stored rating type must equal 3. Any other value, including a missing key
                // read as -1, makes checkArgument throw IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 3);
                // An unrated Bundle yields the no-argument ThumbRating. A rated one passes the
                // thumbs-up flag, which defaults to false when absent.
                return bundle.getBoolean(ThumbRating.FIELD_RATED, false)
                        ? new ThumbRating(bundle.getBoolean(ThumbRating.FIELD_IS_THUMBS_UP, false))
                        : new ThumbRating();
        }
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            // For example, a targetSdkVersion of 33 comes back as the string "33"; with no
            // ApplicationInfo the result is an empty string.
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    /**
     * As an Action this does nothing for every kind.
     */
    @Override
    public final void run() {
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 maps every input to null.
                return null;
            default:
                // The query has no placeholders, so the argument array is empty. The join keeps
                // only contexts referenced by at least one event, and distinct collapses a context
                // shared by many events into one row. The cursor goes to ContextRowReader(3), and
                // its result is cast to List.
                String[] selectionArgs = new String[0];
                // A SQLiteDatabase goes through the New Relic instrumentation wrapper
                return (List) SQLiteEventStore.tryWithCursor(!(obj instanceof SQLiteDatabase) ? ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", selectionArgs) : SQLiteInstrumentation.rawQuery((SQLiteDatabase) obj, "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", selectionArgs), new ContextRowReader(3));
        }
    }

    @Override
    public final String getNotificationChannelId(Context context, NotificationMessage notificationMessage) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        // The message is checked for null but not otherwise used, so every notification gets the
        // same channel id.
        Intrinsics.checkNotNullParameter(notificationMessage, "<anonymous parameter 1>");
        // The id comes from the string resource notification_channel_default_id.
        return context.getString(R.string.notification_channel_default_id);
    }
}
