// Stand-in for Media3's DecoderCounters (not served).
package androidx.media3.exoplayer;

public final class DecoderCounters {
}
