// Stand-in for CameraX's CaptureStage (renamed pipeline.CaptureStep): one step of a capture.
package pipeline;

public interface CaptureStep {
    /** The default step. */
    final class Default implements CaptureStep {
    }
}
