// Stand-in for Media3's LoadEventInfo (not served).
package androidx.media3.exoplayer.source;

/**
 * Carries none of the load's data, unlike Media3's LoadEventInfo.
 */
public final class LoadEventInfo {
}
