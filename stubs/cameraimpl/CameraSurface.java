// Stand-in for CameraX's DeferrableSurface (renamed cameraimpl.CameraSurface): a surface of a size a
// camera session writes to, released by each user and closed once for all.
package cameraimpl;

import android.util.Size;

public class CameraSurface {
    public final Size size;
    public boolean released;
    public boolean closed;

    public CameraSurface(Size size) {
        this.size = size;
    }

    public void release() {
        released = true;
    }

    public void close() {
        closed = true;
    }
}
