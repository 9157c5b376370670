// Stand-in for the renamed library component's module: holds the application context.
package core;

import android.content.Context;

public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }
}
