/*
 * Creator that rebuilds a LabeledItem from a SafeParcel-formatted Parcel, despite the class name.
 * Fields 1 and 2 are strings, field 3 is an int, and other ids are skipped.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableLabeledItem implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // number stays 0 if field 3 is absent, just as the strings stay null without fields 1 and
        // 2.
        int number = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the field id in the low 16 bits, while readInt keeps the size
            // bits the readers need.
            switch ((char) readInt) {
                case 1:
                    first = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    // readInt checks the header's declared size matches an int before reading.
                    number = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws unless reading ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabeledItem(first, second, number);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LabeledItem[i];
    }
}
