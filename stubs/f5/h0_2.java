// Stand-in for Media3's Player (shortened name f5.h0_2): its listener, handing on to the Media3 stand-in.
package f5;

public final class h0_2 {
    public interface c_2 extends androidx.media3.common.Player.Listener {
    }
}
