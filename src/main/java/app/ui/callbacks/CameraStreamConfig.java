/*
 * Holds reprocessing state for one camera. The constructor reads the characteristics once,
 * recording whether reprocessing is supported and one input size per input format, and creates a
 * ring buffer for frames. The remaining public fields start null or false and are left for callers
 * to set.
 */
package app.ui.callbacks;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageWriter;
import android.util.Size;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.utils.CompareSizesByArea;
import androidx.camera.core.internal.utils.ZslRingBuffer;

import java.util.Arrays;
import java.util.HashMap;

import cameraimpl.InputSurface;
import compat.CharacteristicsCompat;

/**
 * 카메라 재처리 설정 데이터 홀더.
 * 포맷별 입력 사이즈 계산 + 이미지 라이터/캡처 상태 보관.
 */
public final class CameraStreamConfig {
    public final CharacteristicsCompat characteristics;
    public boolean hasReprocessingCapability;
    public ImageCapture imageCapture;
    public ImageWriter imageWriter;
    public InputSurface captureSession;
    public CameraCaptureCallback captureCallback;
    public boolean isClosed;
    public boolean isReprocessingEnabled;
    /**
     * Keys are input format integers and values are one Size per format; the map stays empty when
     * the stream configuration map or its input format list is absent.
     */
    public final java.util.HashMap inputSizesByFormat;
    public final ZslRingBuffer frameTracker;

    public CameraStreamConfig(CharacteristicsCompat cameraCharacteristics) {
        this.isClosed = false;
        this.isReprocessingEnabled = false;
        this.hasReprocessingCapability = false;
        this.characteristics = cameraCharacteristics;

        // A null capability array leaves hasReprocessingCapability false; the value 4 anywhere in
        // the array sets it true and stops the scan.
        int[] capabilities = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean hasReprocessing = false;
        if (capabilities != null) {
            for (int cap : capabilities) {
                if (cap == 4) {
                    hasReprocessing = true;
                    break;
                }
            }
        }
        this.hasReprocessingCapability = hasReprocessing;

        StreamConfigurationMap map = cameraCharacteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        HashMap sizesMap;
        if (map == null || map.getInputFormats() == null) {
            sizesMap = new HashMap();
        } else {
            sizesMap = new HashMap();
            for (int format : map.getInputFormats()) {
                Size[] sizes = map.getInputSizes(format);
                if (sizes != null) {
                    // Only the first size after sorting with CompareSizesByArea(true) is kept per
                    // format; formats whose getInputSizes returns null get no entry.
                    java.util.Arrays.sort(sizes, new CompareSizesByArea(true));
                    // With the comparator in reversed order, the kept size is the one with the
                    // largest area, for example 4000x3000 ahead of 1920x1080.
                    sizesMap.put(format, sizes[0]);
                }
            }
        }
        this.inputSizesByFormat = sizesMap;
        // Each config builds its own DroppedFrameHandler and passes it to the ring buffer as its
        // callback.
        this.frameTracker = new ZslRingBuffer(new DroppedFrameHandler());
    }
}
