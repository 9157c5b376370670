// Stand-in for Media3's ThumbRating (not served, rating type 3): unrated, or thumbs up or down.
package androidx.media3.common;

public final class ThumbRating extends Rating {
    public static final String FIELD_RATED = "1";
    public static final String FIELD_IS_THUMBS_UP = "2";

    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbRating() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public ThumbRating(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
