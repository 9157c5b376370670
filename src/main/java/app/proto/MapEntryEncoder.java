package app.proto;

import encoders.EncoderContext;
import encoders.ObjectEncoder;
import java.io.IOException;
import java.util.Map;

/**
 * Encodes a map entry as a message with the key in field 1 and the value in field 2.
 */
public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public void encode(Object obj, Object context) throws IOException {
        // A raw cast, so an object that is not a Map.Entry fails here with ClassCastException; the
        // key is added before the value.
        Map.Entry entry = (Map.Entry) obj;
        ((EncoderContext) context)
                .addObject(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey())
                .addObject(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
