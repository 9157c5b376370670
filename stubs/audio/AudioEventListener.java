// Stand-in for Media3's AudioRendererEventListener (renamed audio.AudioEventListener).
package audio;

public interface AudioEventListener {
    void onDecoderReleased(String decoderName);
}
