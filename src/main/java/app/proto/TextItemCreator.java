/*
 * Reads a SafeParcel-framed ParcelableTextItem field by field until the object's end. Fields that
 * are absent keep their defaults: priority 0 and null strings.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ParcelableTextItem from what its writeToParcel writes: 1 priority, 2 title,
 * 3 subtitle, 4 body; other field ids are skipped.
 */
public final class TextItemCreator implements Parcelable.Creator<ParcelableTextItem> {
    @Override
    public ParcelableTextItem createFromParcel(Parcel parcel) {
        // Returns this object's end position in the parcel, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int priority = 0;
        String title = null;
        String subtitle = null;
        String body = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, the field id; e.g. a header of
            // 0x00040002 selects case 2. The full header is still handed to the reader calls.
            switch ((char) header) {
                case 1:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    subtitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    body = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the three strings first and priority last, unlike the field id
        // order.
        return new ParcelableTextItem(title, subtitle, body, priority);
    }

    @Override
    public ParcelableTextItem[] newArray(int size) {
        return new ParcelableTextItem[size];
    }
}
