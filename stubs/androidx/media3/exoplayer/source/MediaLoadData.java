// Stand-in for Media3's MediaLoadData (not served).
package androidx.media3.exoplayer.source;

/**
 * Carries none of the load's data, unlike Media3's MediaLoadData.
 */
public final class MediaLoadData {
}
