// Stand-in for Play services measurement's flag holder: the current flags, whose value reads the
// flag: off, as with no server configuration.
package com.google.android.gms.internal.measurement;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();

    private final Flags flags = new Flags(false);

    public Flags get() {
        return flags;
    }

    public static final class Flags {
        private final boolean enabled;

        Flags(boolean enabled) {
            this.enabled = enabled;
        }

        public Object value() {
            return enabled;
        }
    }
}
