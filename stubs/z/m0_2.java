// Stand-in for CameraX's ImageAnalysisConfig (shortened name z.m0_2).
package z;

public class m0_2 {
}
