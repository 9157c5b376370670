/*
 * ObjectEncoder that writes nothing: encode always throws EncodingException naming the value's
 * class.
 */
package app.proto;

import encoders.EncoderContext;
import encoders.EncodingException;
import encoders.ObjectEncoder;

public final class FallbackEncoder implements ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object obj, Object obj2) {
        EncoderContext context = (EncoderContext) obj2;
        // getCanonicalName returns null for anonymous and local classes, so the message then ends
        // in null.
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
