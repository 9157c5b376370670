// Stand-in for Marketing Cloud's NotificationMessage (push, not served): a push message's text.
package com.salesforce.marketingcloud.notifications;

public final class NotificationMessage {
    public final String alert;

    public NotificationMessage(String alert) {
        this.alert = alert;
    }
}
