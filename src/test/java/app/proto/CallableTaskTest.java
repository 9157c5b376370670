/*
 * Writes three bytes to a temporary file and wraps its file URI in a LoadRequest, then checks that
 * CallableTask.call returns exactly those bytes as a byte array.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CallableTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void callLoadsRequestSource() throws Exception {
        File file = folder.newFile("data.bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Object loaded = new CallableTask(new LoadRequest(file.toURI().toString())).call();
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) loaded);
    }
}
