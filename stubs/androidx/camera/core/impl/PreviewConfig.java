// Stand-in for CameraX's PreviewConfig.
package androidx.camera.core.impl;

public class PreviewConfig {
}
