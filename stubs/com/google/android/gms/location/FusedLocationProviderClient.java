// Stand-in for Play services' FusedLocationProviderClient (its library is left out: it needs Play services' base, whose availability classes stand in here).
package com.google.android.gms.location;

import android.content.Context;

public class FusedLocationProviderClient {
    /** The context the client was made for. */
    public final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }
}
