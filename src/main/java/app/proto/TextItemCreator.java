package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelReader;

/**
 * Rebuilds a ParcelableTextItem from what its writeToParcel writes: 1 priority, 2 title,
 * 3 subtitle, 4 body; other field ids are skipped.
 */
public final class TextItemCreator implements Parcelable.Creator<ParcelableTextItem> {
    @Override
    public ParcelableTextItem createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int priority = 0;
        String title = null;
        String subtitle = null;
        String body = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    priority = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    title = ParcelReader.readString(header, parcel);
                    break;
                case 3:
                    subtitle = ParcelReader.readString(header, parcel);
                    break;
                case 4:
                    body = ParcelReader.readString(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ParcelableTextItem(title, subtitle, body, priority);
    }

    @Override
    public ParcelableTextItem[] newArray(int size) {
        return new ParcelableTextItem[size];
    }
}
