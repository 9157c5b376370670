// Stand-in for Media3's Rating (not served): the Bundle key of a rating's type.
package androidx.media3.common;

public abstract class Rating implements Bundleable {
    public static final String FIELD_RATING_TYPE = "0";
}
