// Stand-in for Media3's MediaMetadata (not served): a value the player's listeners receive.
package androidx.media3.common;

public final class MediaMetadata {
}
