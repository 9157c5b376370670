/*
 * Rebuilds a ParcelableItem from a SafeParcel-formatted Parcel. Field 2 fills the first string and
 * field 3 the second. Any other id, including 1, is skipped by its own size.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        // end is the position just past this object, taken from its header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id; readInt is still passed whole so
            // the size part can be read.
            switch ((char) readInt) {
                case 2:
                    first = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    second = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the loop stopped anywhere other than end. An absent field stays null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableItem(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array required by Parcelable.Creator for arrays of ParcelableItem.
        return new ParcelableItem[i];
    }
}
