package app.proto;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import java.io.IOException;

/**
 * Context handed to value encoders: the one value added is written in place of {@link #field}.
 */
public final class ValueContext {
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;
    private final ProtobufDataEncoder encoder;

    public ValueContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Writes the value for the current field; a value encoder may add only one value.
     */
    public ValueContext add(Object value) throws IOException {
        // A second add for the same field throws, so encoded has to be cleared before the context
        // is used for the next field.
        if (encoded) {
            throw new EncodingException("A value encoder may add only one value");
        }
        // Set before writing, so a write that throws still counts as the one value.
        encoded = true;
        encoder.encodeValue(field, value, skipDefault);
        return this;
    }
}
