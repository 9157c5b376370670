// Stand-in for the renamed flag registry id.Registry: the flag holders it knows.
package id;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.internal.measurement.FlagHolder;

public final class Registry {
    public static final List<Object> ENTRIES = Collections.singletonList(FlagHolder.INSTANCE);

    private Registry() {
    }
}
