// Stand-in for Play services' location SettingsClient (left out with the location library).
package com.google.android.gms.location;

import android.content.Context;

public class SettingsClient {
    /** The context the client was made for. */
    public final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }
}
