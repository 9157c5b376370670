// Stand-in for Media3's Player (renamed media.Playback), handing on to the Media3 stand-in.
package media;

public interface Playback extends androidx.media3.common.Player {
}
