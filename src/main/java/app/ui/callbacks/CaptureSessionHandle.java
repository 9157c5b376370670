package app.ui.callbacks;

/** A camera capture session as its state callbacks see it. */
public final class CaptureSessionHandle {
}
