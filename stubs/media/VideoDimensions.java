// Stand-in for Media3's VideoSize (renamed media.VideoDimensions), handing on to the Media3 stand-in.
package media;

public final class VideoDimensions extends androidx.media3.common.VideoSize {
}
