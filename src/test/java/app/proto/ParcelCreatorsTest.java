/*
 * Checks the parcel creators against parcels built with SafeParcelWriter. ParcelableTextItem gets
 * a full round trip. For each other creator, the tests check which field numbers it reads into
 * which member, what it skips, and that a field running past the recorded object end fails to
 * parse. The object helper wraps the written fields in an object header and rewinds, so each
 * creator starts reading at the header.
 */
package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    /** A parcel holding one object with the given fields, positioned at its start. */
    private static Parcel object(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // Reserves the object header and returns its position; finishObjectHeader then writes the
        // object's length there, which tells the reader where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        fields.accept(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void textItemReadsBackWhatItWrites() {
        Parcel parcel = Parcel.obtain();
        new ParcelableTextItem("title", null, "body", 7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableTextItem item = ParcelableTextItem.CREATOR.createFromParcel(parcel);
        assertEquals("title", item.title);
        assertNull(item.subtitle);
        assertEquals("body", item.body);
        assertEquals(7, item.priority);
        // The creator consumed exactly the bytes that writeToParcel produced.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void keyValueSkipsUnknownFields() {
        // The fields arrive out of order and field 9 is unknown. The creator skips it by its
        // length and matches the others by number.
        KeyValue kv = (KeyValue) new KeyValueCreator().createFromParcel(object(p -> {
            SafeParcelWriter.writeString(p, 2, "v", false);
            SafeParcelWriter.writeInt(p, 9, 42);
            SafeParcelWriter.writeString(p, 1, "k", false);
        }));
        assertEquals("k", kv.key);
        assertEquals("v", kv.value);
    }

    @Test
    public void itemSkipsFieldOneAndLeavesAbsentNull() {
        // Field 1 is skipped and field 3 fills second; first, which nothing written sets, stays
        // null.
        ParcelableItem item = (ParcelableItem) new ParcelableItemCreator().createFromParcel(object(p -> {
            SafeParcelWriter.writeString(p, 1, "ignored", false);
            SafeParcelWriter.writeString(p, 3, "second", false);
        }));
        assertNull(item.first);
        assertEquals("second", item.second);
    }

    @Test
    public void labeledItemReadsStringsAndNumber() {
        LabeledItem item = (LabeledItem) new ParcelableLabeledItem().createFromParcel(object(p -> {
            SafeParcelWriter.writeString(p, 1, "a", false);
            SafeParcelWriter.writeString(p, 2, "b", false);
            SafeParcelWriter.writeInt(p, 3, -5);
        }));
        assertEquals("a", item.first);
        assertEquals("b", item.second);
        assertEquals(-5, item.number);
    }

    @Test
    public void fieldRunningPastObjectEndFails() {
        Parcel parcel = object(p -> SafeParcelWriter.writeString(p, 1, "key", false));
        // Shrink the recorded object length to the first field's header int alone.
        parcel.setDataPosition(4);
        // With the object only four bytes long, the string field's data lies past the object's
        // end, so reading it fails.
        parcel.writeInt(4);
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new KeyValueCreator().createFromParcel(parcel));
    }
}
