// Stand-in for the renamed support helper bound to a Context with a size.
package support;

import android.content.Context;

/** Keeps a Context together with the capacity it was set up with. */
public final class ContextHandler {
    private final int capacity;
    private final Context context;

    public ContextHandler(int capacity, Context context) {
        this.capacity = capacity;
        this.context = context;
    }
}
