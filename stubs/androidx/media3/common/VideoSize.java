// Stand-in for Media3's VideoSize (not served): a value the player's listeners receive.
package androidx.media3.common;

public class VideoSize {
}
