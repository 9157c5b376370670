// Stand-in for a shortened string helper (a_2): a message followed by a number.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static String e(String message, int value) {
        return message + value;
    }
}
