// Stand-in for Media3's DeviceInfo (shortened name f5.l_2), handing on to the Media3 stand-in.
package f5;

public final class l_2 extends androidx.media3.common.DeviceInfo {
}
