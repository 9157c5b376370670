package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelableBase;
import parcelutil.ParcelWriter;

public final class ParcelableTextItem extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableTextItem> CREATOR = new TextItemCreator();
    public final String body;
    public final int priority;
    public final String title;
    public final String subtitle;

    public ParcelableTextItem(String title, String subtitle, String body, int priority) {
        this.priority = priority;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids written here (1 priority, 2 title, 3 subtitle, 4 body) must match the creator
        // that reads them.
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.priority);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        ParcelWriter.writeString(parcel, 4, this.body);
        // Closes the object so its total length is written into the header.
        ParcelWriter.endObject(start, parcel);
    }
}
