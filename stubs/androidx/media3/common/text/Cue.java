// Stand-in for Media3's Cue (not served): a value the player's listeners receive.
package androidx.media3.common.text;

public final class Cue {
}
