// Stand-in for Play services' FusedLocationProviderClient (shortened name dd.FusedLocationProviderClient; not served).
package dd;

import android.content.Context;

public class FusedLocationProviderClient {
    /** The context the client was made for. */
    public final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }
}
