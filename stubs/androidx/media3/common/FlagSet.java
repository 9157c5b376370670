// Stand-in for Media3's FlagSet (not served): the kinds of events sent together.
package androidx.media3.common;

import java.util.Set;

public final class FlagSet {
    public final Set<Integer> flags;

    public FlagSet(Set<Integer> flags) {
        this.flags = flags;
    }
}
