// Stand-in for CameraX's SettableImageProxyBundle: the images gathered for the current capture
// bundle; reset() drops them.
package androidx.camera.core;

import java.util.ArrayList;

public final class SettableImageProxyBundle extends ArrayList<ImageProxy> {
    public void reset() {
        forEach(ImageProxy::close);
        clear();
    }
}
