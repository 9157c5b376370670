// Stand-in for CameraX's MetadataImageReader: counts the captures the camera completed and keeps
// their results.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

import pipeline.ImageQueue;

public final class MetadataImageReader {
    public final Object a = new Object();
    public int c;
    public final List<ImageQueue> results = new ArrayList<>();

    public void j(ImageQueue result) {
        synchronized (a) {
            results.add(result);
        }
    }
}
