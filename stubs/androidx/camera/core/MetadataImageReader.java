// Stand-in for CameraX's MetadataImageReader: counts the captures the camera completed and keeps
// their results.
package androidx.camera.core;

import androidx.camera.core.impl.CameraCaptureResult;

import java.util.ArrayList;
import java.util.List;

public final class MetadataImageReader {
    public final Object mLock = new Object();
    public int mCompletedCaptureCount;
    public final List<CameraCaptureResult> results = new ArrayList<>();

    public void resultIncoming(CameraCaptureResult result) {
        synchronized (mLock) {
            results.add(result);
        }
    }
}
