package app.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.R;
import li.yapp.sdk.support.YLMarketingCloud;

public final class CallbackFactory implements o.a_2, f5.h_2.a_2, kb.l_2.a_2, ug.f_2.a_2, yj.a_2,
        NotificationManager.NotificationChannelIdProvider {
    /**
     * Selects which interface behavior this instance provides; each method branches on it.
     */
    public final int kind;

    public CallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final f5.h_2 d(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Missing int entries default to -1; the byte array may be null.
                return new f5.j_2(bundle.getInt(f5.j_2.i, -1), bundle.getInt(f5.j_2.j, -1), bundle.getInt(f5.j_2.k, -1),
                        bundle.getByteArray(f5.j_2.l));
            default:
                // The stored int must be 3. The first boolean decides which constructor builds the
                // result.
                i5.a_2.b(bundle.getInt(f5.i0_2.d, -1) == 3);
                return bundle.getBoolean(f5.l0_2.h, false) ? new f5.l0_2(bundle.getBoolean(f5.l0_2.i, false))
                        : new f5.l0_2();
        }
    }

    @Override
    public final String a(Context context) {
        // Falls back to an empty string when no ApplicationInfo is available.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public final void run() {
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 yields no value.
                return null;
            default:
                // The query lists each transport context that has at least one event, once. It has
                // no placeholders, hence the empty arguments.
                String[] selectionArgs = new String[0];
                // A SQLiteDatabase goes through the New Relic instrumentation wrapper
                return (List) kb.l_2.f(!(obj instanceof SQLiteDatabase) ? ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", selectionArgs) : SQLiteInstrumentation.rawQuery((SQLiteDatabase) obj, "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", selectionArgs), new f5.w_2(3));
        }
    }

    @Override
    public final String getNotificationChannelId(Context context, NotificationMessage notificationMessage) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationMessage, "<anonymous parameter 1>");
        // Every message goes to the default channel; the message itself is never read.
        return context.getString(R.string.notification_channel_default_id);
    }
}
