// Stand-in for CameraX's DeferrableSurface (shortened name z.f0_2).
package z;

import android.util.Size;

public class f0_2 extends cameraimpl.CameraSurface {
    public f0_2(Size size) {
        super(size);
    }

    public void a() {
        close();
    }
}
