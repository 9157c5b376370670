// Stand-in for CameraX's CaptureStage (renamed pipeline.CaptureStep): one step of a capture.
package pipeline;

public interface CaptureStep {
    final class Default implements CaptureStep {
    }
}
