/*
 * Writes values in protocol buffer wire format to out, choosing each encoding from the value's
 * runtime type. Callers enter through addInt, addLong and addObject. encodeValue writes strings,
 * collections, maps, floating values, integers, booleans and byte arrays itself. It hands other
 * objects to a registered ObjectEncoder, a ValueEncoder, enum handling or fallbackEncoder. Those
 * encoders receive this same context back, and encodeNestedMessage redirects out while measuring,
 * so nested encoders must write only through the context.
 */
package app.proto;

import androidx.activity.h_2;
import encoders.Encoder;
import encoders.EncoderContext;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Encodes data as protocol buffers, and writes them to the output.
 */
public final class ProtobufDataEncoder implements EncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Built in the static block as descriptors named key and value, carrying ProtobufConfigImpl(1)
     * and ProtobufConfigImpl(2) in unmodifiable copies of their property maps.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    /**
     * Used for every Map.Entry that encodeValue meets, writing each entry as a nested message
     * under the map's own field.
     */
    public static final MapEntryEncoder DEFAULT_CONFIG;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    /**
     * One context reused for all value encoders; encodeValue resets its encoded, field and
     * skipDefault before each use.
     */
    public final ValueContext valueEncoderContext = new ValueContext(this);
    /**
     * Looked up by exact runtime class, so a subclass with no entry of its own is not matched by
     * its parent's encoder.
     */
    public final Map objectEncoders;
    /**
     * Not final because encodeNestedMessage points it at a LengthCountingStream during the
     * measuring pass and restores it afterwards.
     */
    public OutputStream out;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    static {
        HashMap annotationTypes = h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(annotationTypes)));

        annotationTypes = h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(annotationTypes)));
        DEFAULT_CONFIG = MapEntryEncoder.INSTANCE;
    }

    public ProtobufDataEncoder(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * A field with no ProtobufConfig has no tag to write, so it throws EncodingException.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        ProtobufConfig config = field.getProperty(ProtobufConfig.class);
        if (config != null) {
            return ((ProtobufConfigImpl) config).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * skipDefault is true here, so an int of 0 writes no bytes at all.
     */
    @Override
    public final EncoderContext addInt(FieldDescriptor field, int i) throws IOException {
        encodeVarintField(field, i, true);
        return this;
    }

    /**
     * Wire type 0: the key is tag << 3, then the value as a varint. Tag 1 with 150 gives 0x08,
     * 0x96, 0x01, and 0 writes nothing.
     */
    @Override
    public final EncoderContext addLong(FieldDescriptor field, long j) throws IOException {
        if (j != 0) {
            ProtobufConfig config = field.getProperty(ProtobufConfig.class);
            if (config != null) {
                writeVarint32(((ProtobufConfigImpl) config).tag << 3);
                writeVarint64(j);
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
        return this;
    }

    /**
     * Top-level values use skipDefault true, so empty strings, zeros, false, empty byte arrays and
     * empty nested messages produce no bytes.
     */
    @Override
    public final EncoderContext addObject(FieldDescriptor field, Object obj) throws IOException {
        encodeValue(field, obj, true);
        return this;
    }

    public final void encodeValue(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        // Null is skipped whatever skipDefault says.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // Length-delimited key. For field 3, (3 << 3) | 2 = 26, so the string hi becomes 26,
            // 2, then its two bytes.
            writeVarint32((getFieldNumber(field) << 3) | 2);
            // The prefix is the UTF-8 byte count, not the char count, so non-ASCII text is
            // measured after encoding.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else if (obj instanceof Collection) {
            // Each element is written as its own occurrence of the same field. skipDefault false
            // keeps zero or empty elements, so the element count is preserved.
            for (Object element : (Collection) obj) {
                encodeValue(field, element, false);
            }
        } else if (obj instanceof Map) {
            // skipDefault false writes every entry, even one whose encoding is empty.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNestedMessage(DEFAULT_CONFIG, field, entry, false);
            }
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!skipDefault || doubleValue != 0.0d) {
                // Wire type 1: a fixed 8-byte little-endian value.
                writeVarint32((getFieldNumber(field) << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!skipDefault || floatValue != 0.0f) {
                // Wire type 5: a fixed 4-byte little-endian value.
                writeVarint32((getFieldNumber(field) << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
        } else if (obj instanceof Number) {
            // Remaining Numbers are widened to long and written as varints, so -1 sign-extends and
            // takes 10 bytes.
            long longValue = ((Number) obj).longValue();
            if (!skipDefault || longValue != 0) {
                ProtobufConfig config = field.getProperty(ProtobufConfig.class);
                if (config != null) {
                    writeVarint32(((ProtobufConfigImpl) config).tag << 3);
                    writeVarint64(longValue);
                } else {
                    throw new EncodingException("Field has no @Protobuf config");
                }
            }
        } else if (obj instanceof Boolean) {
            // true is written as 1 and false as 0, and skipDefault can omit false.
            encodeVarintField(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (!skipDefault || bArr.length != 0) {
                writeVarint32((getFieldNumber(field) << 3) | 2);
                writeVarint32(bArr.length);
                out.write(bArr);
            }
        } else {
            // Order matters: a class-specific ObjectEncoder wins over a ValueEncoder, and both win
            // over enum handling, so registering an encoder for an enum class replaces its numeric
            // form.
            Class cls = obj.getClass();
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(cls);
            if (objectEncoder != null) {
                encodeNestedMessage(objectEncoder, field, obj, skipDefault);
                return;
            }
            cls = obj.getClass();
            Encoder valueEncoder = (ValueEncoder) valueEncoders.get(cls);
            if (valueEncoder != null) {
                ValueContext context = this.valueEncoderContext;
                // The shared context is reset so the value encoder writes under the current field
                // and skipDefault.
                context.encoded = false;
                context.field = field;
                context.skipDefault = skipDefault;
                valueEncoder.encode(obj, context);
            } else if (obj instanceof ProtoEnum) {
                // Both enum forms pass true whatever skipDefault was, so a value whose number or
                // ordinal is 0 produces no bytes.
                encodeVarintField(field, ((ProtoEnum) obj).getNumber(), true);
            } else if (obj instanceof Enum) {
                encodeVarintField(field, ((Enum) obj).ordinal(), true);
            } else {
                // Anything unmatched is handed to fallbackEncoder as a nested message.
                encodeNestedMessage(fallbackEncoder, field, obj, skipDefault);
            }
        }
    }

    /**
     * Wire type 0 with the int written by writeVarint32, so a negative int such as -1 takes 5
     * bytes.
     */
    public final void encodeVarintField(FieldDescriptor field, int i, boolean skipDefault) throws IOException {
        if (!skipDefault || i != 0) {
            ProtobufConfig config = field.getProperty(ProtobufConfig.class);
            if (config != null) {
                writeVarint32(((ProtobufConfigImpl) config).tag << 3);
                writeVarint32(i);
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
    }

    /**
     * Encodes the message once into a counting stream to learn its length,
     * then writes the length-prefixed message to the real output.
     */
    public final void encodeNestedMessage(ObjectEncoder encoder, FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        long length;
        // Measuring pass: every write the encoder makes through this context, including its own
        // nested fields, goes only to counter.
        LengthCountingStream counter = new LengthCountingStream();
        try {
            OutputStream outputStream = this.out;
            this.out = counter;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restored in finally, so an exception from the encoder cannot leave later writes
                // going to the counter.
                this.out = outputStream;
            }
            length = counter.length;
        } catch (Throwable th) {
            try {
                counter.close();
            } catch (Throwable th2) {
                try {
                    // If closing the counter also fails, that error is attached to the original as
                    // suppressed, and the original is rethrown.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                } catch (Exception e2) {
                }
            }
            throw th;
        }
        counter.close();
        // A 0-byte encoding is dropped when skipDefault is true; otherwise an empty message is
        // still written as key plus length 0.
        if (skipDefault && length == 0) {
            return;
        }
        // The second pass writes the key, the measured length and then the real bytes, so the
        // encoder must produce identical output both times. Each nesting level repeats this, so
        // content d levels deep is encoded 2^d times.
        writeVarint32((getFieldNumber(field) << 3) | 2);
        writeVarint64(length);
        encoder.encode(obj, this);
    }

    /**
     * Emits 7 bits per byte, low bits first, with 0x80 set on every byte but the last; i & -128
     * tests for any bit above the low 7. Example: 300 gives 0xAC then 0x02.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.out.write((i & 127) | 0x80);
            // The unsigned shift fills with zeros, so a negative value still reaches 0 and the
            // loop ends after 5 bytes.
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    /**
     * Same scheme over 64 bits, so a negative long takes 10 bytes.
     */
    public final void writeVarint64(long j) throws IOException {
        while ((j & -128) != 0) {
            this.out.write((((int) j) & 127) | 0x80);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }
}
