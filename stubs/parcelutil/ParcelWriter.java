// Stand-in for Play services' SafeParcelWriter (renamed); hands on to the served one.
package parcelutil;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Starts a field of not yet known length under the given id (20293 for an object): its header
     * int says a size int follows, written as 0 until endObject patches it. Returns where the data
     * starts. The served writer starts this only under the object id, so it is written here.
     */
    public static int beginObject(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the length of the data since start into the size int beginObject left. */
    public static void endObject(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /** Writes a string field; a null string writes nothing, so it reads back as absent (null). */
    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }
}
