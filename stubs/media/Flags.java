// Stand-in for Media3's FlagSet (renamed media.Flags): the kinds of events sent together.
package media;

import java.util.Set;

public final class Flags {
    public final Set<Integer> flags;

    public Flags(Set<Integer> flags) {
        this.flags = flags;
    }
}
