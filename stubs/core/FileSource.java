// Stand-in for the renamed library's file source: a seekable source over a file's bytes.
package core;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import app.di.SeekableSource;

public final class FileSource extends SeekableSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public InputStream openRange(long position, long length) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) length];
            in.seek(position);
            in.readFully(bytes);
            return new ByteArrayInputStream(bytes);
        }
    }

    @Override
    public void close() {
    }
}
