package app.proto;

import java.io.OutputStream;

/**
 * Discards what is written and counts its bytes into {@link #length}.
 */
public final class LengthCountingStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Only len is counted; b, off and len are not checked against each other.
        length += len;
    }
}
