// Stand-in for Play services' location SettingsClient (shortened name dd.SettingsClient; not served).
package dd;

import android.content.Context;

public class SettingsClient {
    /** The context the client was made for. */
    public final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }
}
