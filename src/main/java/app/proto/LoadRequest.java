package app.proto;

/**
 * Request to load the data at a source URL.
 */
public final class LoadRequest {
    public final String source;

    /**
     * The source is kept as given, unchecked and possibly null.
     */
    public LoadRequest(String source) {
        this.source = source;
    }
}
