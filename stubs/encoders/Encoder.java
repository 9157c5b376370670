// Stand-in for firebase-encoders' Encoder (renamed package and members).
package encoders;

import java.io.IOException;

/**
 * Writes one object through the given context.
 */
public interface Encoder {
    void encode(Object obj, Object context) throws IOException;
}
