// Stand-in for a renamed library's loader object (Kotlin object, INSTANCE): loads a source's bytes.
package loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;

public final class Loader {
    public static final Loader INSTANCE = new Loader();

    private Loader() {
    }

    /** Reads everything at the source, a URL (file:, http:, ...). */
    public byte[] load(String source) {
        try (InputStream in = URI.create(source).toURL().openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
