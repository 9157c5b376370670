/*
 * Exercises ResourceFileStore in two ways. It names a container's resource file resource_ plus the
 * container id inside a fixed app directory. Its readAll drains an InputStream into a byte array.
 * When a read fails, readAll keeps the bytes gathered so far. When closing the stream fails,
 * readAll returns null.
 */
package app.tagmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceFileStoreTest {

    @Test
    public void writesAndReadsResourceFile() throws IOException {
        ResourceFileStore store = new ResourceFileStore(RuntimeEnvironment.getApplication());
        File file = store.getResourceFile("GTM-TEST");
        assertEquals("resource_GTM-TEST", file.getName());
        assertEquals("app_google_tagmanager", file.getParentFile().getName());

        // Casting i to byte wraps through all 256 values as i grows, so the content includes
        // negative bytes too.
        byte[] content = new byte[3000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // The FileInputStream is left for readAll to close; the close-error case below shows that
        // readAll does close its stream.
        assertArrayEquals(content, ResourceFileStore.readAll(new FileInputStream(file)));
    }

    @Test
    public void readErrorKeepsBytesAndCloseErrorGivesNull() {
        // Gives 4 bytes, then fails on the next read.
        InputStream failingRead = new InputStream() {
            private int calls;

            @Override
            public int read() {
                // The single-byte read reports end of stream at once, so only the bulk read below
                // supplies any data.
                return -1;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // The first call copies four bytes and every later call throws, so readAll meets
                // its failure only after it has gathered data.
                if (calls++ > 0) {
                    throw new IOException("read");
                }
                System.arraycopy(new byte[] {1, 2, 3, 4}, 0, b, off, 4);
                return 4;
            }
        };
        assertArrayEquals(new byte[] {1, 2, 3, 4}, ResourceFileStore.readAll(failingRead));

        InputStream failingClose = new ByteArrayInputStream(new byte[] {1}) {
            @Override
            public void close() throws IOException {
                throw new IOException("close");
            }
        };
        assertNull(ResourceFileStore.readAll(failingClose));
    }
}
