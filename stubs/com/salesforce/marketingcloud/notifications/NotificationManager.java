// Stand-in for Marketing Cloud's NotificationManager (push, not served): picks a message's channel.
package com.salesforce.marketingcloud.notifications;

import android.content.Context;

public final class NotificationManager {
    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage message);
    }
}
