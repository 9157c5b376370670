// Stand-in for firebase-encoders' ObjectEncoderContext (renamed package and members).
package encoders;

import java.io.IOException;

/**
 * Receives the fields of a message being encoded.
 */
public interface EncoderContext {
    EncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    EncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    EncoderContext addObject(FieldDescriptor field, Object value) throws IOException;
}
