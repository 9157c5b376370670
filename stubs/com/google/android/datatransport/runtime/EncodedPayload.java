// Stand-in for the transport runtime's EncodedPayload: a payload's bytes and their encoding.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;

public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    /**
     * Null encoding or bytes are kept here; the runtime's EncodedPayload throws
     * NullPointerException for either.
     */
    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
