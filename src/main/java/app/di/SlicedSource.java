/*
 * Presents a window of a FileSource as its own SeekableSource, translating slice positions into
 * clamped ranges of the underlying source; closing a slice does nothing.
 */
package app.di;

import java.io.IOException;
import java.io.InputStream;

import core.FileSource;

public final class SlicedSource extends SeekableSource {

    public final SeekableSource source;

    public final long start;

    public final long end;

    public SlicedSource(FileSource source, long offset, long size) {
        this.source = source;
        // With a 100-byte source, offset 90 and size 20 give start 90 and end 100, so length is
        // 10.
        this.start = clampOffset(offset);
        this.end = clampOffset(this.start + size);
    }

    @Override
    public final long length() {
        return this.end - this.start;
    }

    // Reads begin at the position within the slice.
    @Override
    public final InputStream openRange(long position, long length) throws IOException {
        long from = clampOffset(this.start + position);
        long to = clampOffset(length + from);
        return this.source.openRange(from, to - from);
    }

    public final long clampOffset(long offset) {
        // Negative offsets become 0, and offsets past the source's length become that length.
        if (offset < 0) {
            return 0L;
        }
        return offset > this.source.length() ? this.source.length() : offset;
    }

    @Override
    public final void close() throws IOException {
    }
}
