// Stand-in for Media3's MediaCodecInfo (not served): a codec, by name.
package androidx.media3.exoplayer.mediacodec;

public final class MediaCodecInfo {
    public final String name;

    public MediaCodecInfo(String name) {
        this.name = name;
    }
}
