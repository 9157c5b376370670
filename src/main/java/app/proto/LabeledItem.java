package app.proto;

/**
 * Two strings and a number read from a parcel.
 */
public final class LabeledItem {
    public final String first;
    public final String second;
    public final int number;

    /**
     * Stored as given; no field is checked for null or range.
     */
    public LabeledItem(String first, String second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }
}
