// Stand-in for CameraX's PreviewConfig (shortened name z.f1_2).
package z;

public class f1_2 {
}
