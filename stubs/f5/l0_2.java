// Stand-in for Media3's ThumbRating (shortened name f5.l0_2, rating type 3): unrated, or thumbs up or down.
package f5;

public final class l0_2 extends i0_2 {
    public static final String h = "1";
    public static final String i = "2";

    public final boolean rated;
    public final boolean isThumbsUp;

    public l0_2() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public l0_2(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }
}
