// Stand-in for Media3's DeviceInfo (not served): a value the player's listeners receive.
package androidx.media3.common;

public class DeviceInfo {
}
