/*
 * SafeParcelable holding a title, subtitle, body and priority. writeToParcel emits them as
 * numbered fields, and the TextItemCreator in CREATOR reads them back, so the ids used here are
 * the contract with that reader.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableTextItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableTextItem> CREATOR = new TextItemCreator();
    public final String body;
    public final int priority;
    public final String title;
    public final String subtitle;

    /**
     * The argument order differs from the field ids: priority comes last here but is written as
     * field 1.
     */
    public ParcelableTextItem(String title, String subtitle, String body, int priority) {
        this.priority = priority;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start marks the header so finishObjectHeader can fill in the object's total size once
        // all fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.priority);
        // false means a null string is left out instead of being written as a null marker, so the
        // reader sees the field as absent.
        SafeParcelWriter.writeString(parcel, 2, this.title, false);
        SafeParcelWriter.writeString(parcel, 3, this.subtitle, false);
        SafeParcelWriter.writeString(parcel, 4, this.body, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
