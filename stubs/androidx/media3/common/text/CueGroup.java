// Stand-in for Media3's CueGroup (not served): a value the player's listeners receive.
package androidx.media3.common.text;

public final class CueGroup {
}
