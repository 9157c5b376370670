package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelReader;

/**
 * Rebuilds a LabeledItem from strings at ids 1 and 2 and an int at id 3.
 */
public final class ParcelableLabeledItem implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays zero when the parcel carries no field 3.
        int number = 0;
        int end = ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header int give the field id; unknown ids are skipped.
            switch ((char) readInt) {
                case 1:
                    first = ParcelReader.readString(readInt, parcel);
                    break;
                case 2:
                    second = ParcelReader.readString(readInt, parcel);
                    break;
                case 3:
                    number = ParcelReader.readInt(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        // Fails if reading stopped anywhere other than the recorded end.
        ParcelReader.ensureAtEnd(end, parcel);
        return new LabeledItem(first, second, number);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LabeledItem[i];
    }
}
