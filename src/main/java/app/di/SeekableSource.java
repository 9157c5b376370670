/*
 * A closeable random-access byte source that reports its length and opens streams over byte
 * ranges.
 */
package app.di;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class SeekableSource implements Closeable {
    public abstract long length();

    public abstract InputStream openRange(long position, long length) throws IOException;
}
