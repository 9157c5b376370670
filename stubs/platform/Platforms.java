// Stand-in for Kotlin's platform implementations holder (renamed platform.Platforms): the
// runtime's own instance.
package platform;

import kotlin.internal.PlatformImplementations;
import kotlin.internal.PlatformImplementationsKt;

public final class Platforms {
    public static final PlatformImplementations IMPLEMENTATION = PlatformImplementationsKt.IMPLEMENTATIONS;

    private Platforms() {
    }
}
