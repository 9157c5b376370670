// Stand-in for CameraX's SessionProcessorSurface: a surface a session processor writes to.
package cameraimpl;

import android.util.Size;

public class SessionProcessorSurface extends CameraSurface {
    public SessionProcessorSurface(Size size) {
        super(size);
    }
}
