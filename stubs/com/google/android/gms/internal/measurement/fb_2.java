// Stand-in for Play services measurement's flag holder (shortened name fb_2): the current flags,
// whose g reads the flag: off, as with no server configuration.
package com.google.android.gms.internal.measurement;

public final class fb_2 {
    public static final fb_2 e = new fb_2();

    private final Flags flags = new Flags(false);

    public Flags c() {
        return flags;
    }

    public static final class Flags {
        private final boolean enabled;

        Flags(boolean enabled) {
            this.enabled = enabled;
        }

        public Object g() {
            return enabled;
        }
    }
}
