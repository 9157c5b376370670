// Stand-in for a shortened CameraX capture callback type (k_2$a).
package androidx.camera.core;

public class k_2$a {
}
