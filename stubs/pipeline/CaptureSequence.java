// Stand-in for CameraX's CaptureBundle (renamed pipeline.CaptureSequence): the steps of one capture.
package pipeline;

import java.util.List;

public interface CaptureSequence {
    List<CaptureStep> getStages();
}
