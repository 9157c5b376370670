/*
 * Rebuilds a KeyValue from a SafeParcel-formatted Parcel. It reads the object header to learn
 * where the object ends, then reads field headers until that position. Field 1 becomes the key,
 * field 2 the value, and any other field is skipped.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String key = null;
        String value = null;
        // Fields may arrive in any order. An absent field stays null, and if an id repeats, the
        // later value wins.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header, hence the char cast. The full
            // header is still passed on so the reader can find the field's size.
            switch ((char) readInt) {
                case 1:
                    key = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    value = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end, which catches a size mismatch between
        // writer and reader.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new KeyValue(key, value);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array required by Parcelable.Creator when a parcel holds an array of KeyValue.
        return new KeyValue[i];
    }
}
