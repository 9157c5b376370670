/*
 * Checks ProtobufDataEncoder's wire output byte for byte, covering varints, length-delimited
 * values, maps and nested messages, fixed-width numbers, skipped defaults, enums, value encoders
 * and its errors. Each test encodes into a ByteArrayOutputStream through the encode helpers. The
 * object and value encoder maps are supplied per test, with FallbackEncoder.INSTANCE for any type
 * neither map covers. Field numbers come from the ProtobufConfig that field(tag) attaches to each
 * descriptor, so a key byte is the tag times eight plus the wire type.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.activity.h_2;
import encoders.EncoderContext;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ProtobufDataEncoderTest {
    /**
     * Lets a lambda drive the encoder while still throwing IOException.
     */
    private interface Writes {
        void to(ProtobufDataEncoder encoder) throws IOException;
    }

    private enum Level implements ProtoEnum {
        LOW, HIGH;

        @Override
        public int getNumber() {
            // The encoder writes this number rather than the ordinal, so HIGH goes out as 9.
            return this == HIGH ? 9 : 7;
        }
    }

    private static final class Point {
        final int x;
        final int y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    private static final class Label {
        final String text;

        Label(String text) {
            this.text = text;
        }
    }

    /**
     * Names the field f plus its tag and attaches a ProtobufConfigImpl holding that tag as its
     * ProtobufConfig.
     */
    private static FieldDescriptor field(int tag) {
        return new FieldDescriptor("f" + tag, h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(tag)));
    }

    private static byte[] encode(Map objectEncoders, Map valueEncoders, Writes writes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writes.to(new ProtobufDataEncoder(out, objectEncoders, valueEncoders, FallbackEncoder.INSTANCE));
        return out.toByteArray();
    }

    private static byte[] encode(Writes writes) throws IOException {
        return encode(new HashMap(), new HashMap(), writes);
    }

    /**
     * Narrows each int to a byte, so expected output can be written with unsigned literals such as
     * 0xFF.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void varintsUseSevenBitGroupsAndSignWidth() throws IOException {
        byte[] out = encode(e -> e.addInt(field(1), 300).addInt(field(2), -1)
                .addLong(field(3), -1L).addObject(field(4), -2).addObject(field(5), true));
        // 300 is binary 100101100, so its low seven bits 0x2C plus the continuation bit give 0xAC,
        // followed by 0x02. addInt writes -1 in five bytes, its 32-bit form. -1L and even a boxed
        // -2 passed through addObject take all ten bytes of the 64-bit sign extension, and true is
        // written as 1.
        assertArrayEquals(bytes(0x08, 0xAC, 0x02,
                0x10, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F,
                0x18, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01,
                0x20, 0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01,
                0x28, 0x01), out);
    }

    @Test
    public void lengthDelimitedAndFixedWidthValues() throws IOException {
        byte[] out = encode(e -> e.addObject(field(1), "h\u00e9").addObject(field(2), new byte[] {1, 2})
                .addObject(field(3), 1.0d).addObject(field(4), 1.0f));
        // The string is UTF-8, with é as C3 A9, so its length is 3. The double uses key 0x19 (wire
        // type 1) and eight little-endian bytes of 0x3FF0000000000000. The float uses key 0x25
        // (wire type 5) and four bytes of 0x3F800000.
        assertArrayEquals(bytes(0x0A, 0x03, 'h', 0xC3, 0xA9, 0x12, 0x02, 1, 2,
                0x19, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F, 0x25, 0, 0, 0x80, 0x3F), out);
    }

    @Test
    public void defaultsAreSkippedButRepeatedZerosKept() throws IOException {
        byte[] out = encode(e -> e.addInt(field(1), 0).addLong(field(2), 0L).addObject(field(3), "")
                .addObject(field(4), new byte[0]).addObject(field(5), 0.0d).addObject(field(6), 0.0f)
                .addObject(field(7), 0L).addObject(field(8), false).addObject(field(9), null)
                .addObject(field(1), Arrays.asList(0, 5, "")));
        // Each zero, empty, false or null single value is left out. Yet every list element is
        // written under the list's own field key: 0 and 5 as varints, and the empty string as 0A
        // 00.
        assertArrayEquals(bytes(0x08, 0x00, 0x08, 0x05, 0x0A, 0x00), out);
    }

    @Test
    public void mapEntriesAndObjectsAreLengthPrefixedMessages() throws IOException {
        Map objectEncoders = new HashMap();
        // Point becomes a nested message with x as field 1 and y as field 2.
        objectEncoders.put(Point.class, (ObjectEncoder) (obj, ctx) ->
                ((EncoderContext) ctx).addInt(field(1), ((Point) obj).x).addInt(field(2), ((Point) obj).y));
        byte[] out = encode(objectEncoders, new HashMap(), e -> e.addObject(field(2), Collections.singletonMap("a", 1))
                .addObject(field(3), new Point(1, 150)).addObject(field(4), new Point(0, 0))
                .addObject(field(5), Arrays.asList(new Point(0, 0))));
        // The map entry is a five-byte message holding the key as field 1 and the value as field
        // 2, and 150 needs two varint bytes, 96 01. Point(0,0) on its own is dropped as an empty
        // message, but inside a list it is kept as 2A 00.
        assertArrayEquals(bytes(0x12, 0x05, 0x0A, 0x01, 'a', 0x10, 0x01,
                0x1A, 0x05, 0x08, 0x01, 0x10, 0x96, 0x01,
                0x2A, 0x00), out);
    }

    @Test
    public void valueEncodersAndEnumsWriteInPlaceOfTheField() throws IOException {
        Map valueEncoders = new HashMap();
        // A value encoder writes its output directly as the field's value, so the label comes out
        // as a plain string field, not a nested message.
        valueEncoders.put(Label.class, (ValueEncoder) (obj, ctx) -> ((ValueContext) ctx).add(((Label) obj).text));
        byte[] out = encode(new HashMap(), valueEncoders, e -> e.addObject(field(1), new Label("x"))
                .addObject(field(2), Level.HIGH).addObject(field(3), TimeUnit.MINUTES)
                .addObject(field(4), TimeUnit.NANOSECONDS));
        // An enum without ProtoEnum goes out by ordinal: MINUTES is 4, and NANOSECONDS, ordinal 0,
        // is skipped like any other zero.
        assertArrayEquals(bytes(0x0A, 0x01, 'x', 0x10, 0x09, 0x18, 0x04), out);
    }

    @Test
    public void missingConfigAndUnknownTypesThrow() throws IOException {
        // An empty property map carries no ProtobufConfig, so both the int add and the object add
        // refuse the field.
        FieldDescriptor bare = new FieldDescriptor("bare", new HashMap());
        assertThrows(EncodingException.class, () -> encode(e -> e.addInt(bare, 1)));
        assertThrows(EncodingException.class, () -> encode(e -> e.addObject(bare, "s")));
        // A type in neither map reaches the fallback, which throws with the type's name.
        EncodingException fallback = assertThrows(EncodingException.class,
                () -> encode(e -> e.addObject(field(1), new Object())));
        assertEquals("Couldn't find encoder for type java.lang.Object", fallback.getMessage());
    }

    @Test
    public void messageEncodersThrowBeforeWriting() {
        // Each message encoder is paired with a default-constructed message of its own type.
        Object[][] pairs = {
            {ClientEncoder.INSTANCE, new Client()}, {DeviceEncoder.INSTANCE, new Device()},
            {ErrorEncoder.INSTANCE, new ErrorDetails()}, {ProfileEncoder.INSTANCE, new Profile()},
            {RequestEncoder.INSTANCE, new Request()}, {ResponseEncoder.INSTANCE, new Response()},
            {SessionEncoder.INSTANCE, new Session()}, {SettingsEncoder.INSTANCE, new Settings()},
            {StatusEncoder.INSTANCE, new Status()}, {TokenEncoder.INSTANCE, new Token()},
        };
        for (Object[] pair : pairs) {
            // Registers only that message's encoder, keyed by the message's class.
            Map objectEncoders = Collections.singletonMap(pair[1].getClass(), pair[0]);
            // Every such message makes its encoder throw NullPointerException.
            assertThrows(NullPointerException.class,
                    () -> encode(objectEncoders, new HashMap(), e -> e.addObject(field(1), pair[1])));
        }
    }
}
