package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelReader;

/**
 * Rebuilds a KeyValue from a parcel whose fields are tagged with ids 1 (key) and 2 (value).
 */
public final class KeyValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String key = null;
        String value = null;
        // Unknown field ids are skipped so newer writers stay readable; absent fields leave key or
        // value null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int, hence the char cast.
            switch ((char) readInt) {
                case 1:
                    key = ParcelReader.readString(readInt, parcel);
                    break;
                case 2:
                    value = ParcelReader.readString(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new KeyValue(key, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyValue[i];
    }
}
