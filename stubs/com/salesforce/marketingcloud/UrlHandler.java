// Stand-in for Marketing Cloud's UrlHandler (push, not served): opens the URL a message carries.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
