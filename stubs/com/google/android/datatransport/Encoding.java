// Stand-in for the transport runtime's Encoding: how a payload is encoded.
package com.google.android.datatransport;

/**
 * This stub has no equals, so two encodings of one name are unequal, unlike the runtime's
 * Encoding, which compares names.
 */
public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
