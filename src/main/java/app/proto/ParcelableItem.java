package app.proto;

/**
 * Two strings read from a parcel, either possibly null.
 */
public final class ParcelableItem {
    public final String first;
    public final String second;

    /**
     * Stored as given, with no check for null.
     */
    public ParcelableItem(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
