// Stand-in for Play services' shortened argument check, handing on to its Preconditions.
package validation;

import com.google.android.gms.common.internal.Preconditions;

public final class Validate {
    private Validate() {
    }

    public static <T> T notNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
