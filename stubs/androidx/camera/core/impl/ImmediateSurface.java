// Stand-in for CameraX's ImmediateSurface: the surface an image analysis pipeline makes at once.
package androidx.camera.core.impl;

import android.util.Size;

import cameraimpl.CameraSurface;

public class ImmediateSurface extends CameraSurface {
    public ImmediateSurface(Size size) {
        super(size);
    }
}
