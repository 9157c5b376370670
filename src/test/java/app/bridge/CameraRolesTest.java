/*
 * Drives camera and media callback classes directly, one role per test, with Robolectric supplying
 * the Android framework. Each test builds the object a role is made for, triggers the role and
 * checks the side effect. The effects checked are forwarded images, rebuilt pipelines, provided
 * surfaces, counted captures, analysed or closed frames, initialised hosts, released resources,
 * delivered player events, objects read from bundles and a control row that overflows.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Looper;
import android.util.Size;
import android.view.*;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.*;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.media3.common.*;
import app.callback.PlaybackListener;
import kotlin.jvm.functions.Function2;

/** The camera roles on the camera stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CameraRolesTest {
    /**
     * One 4 by 2 size is shared by pipelines and surfaces, so results can be compared with it
     * directly.
     */
    private final Size size = new Size(4, 2);

    @Test
    public void imageReaderProxyForwardsImagesUntilCleared() {
        ImageReaderProxy reader = new ImageReaderProxy(ImageReader.newInstance(4, 2, PixelFormat.RGBA_8888, 2));
        List<ImageProxy> images = new ArrayList<>();
        // Runnable::run as the executor calls the listener on the posting thread, so no background
        // executor is needed.
        reader.setOnImageAvailableListener(r -> images.add(r.acquireNextImage()), Runnable::run);
        for (int i = 0; i < 2; i++) {
            // Locking and posting a blank canvas queues one frame, and idling the main looper
            // delivers it to the listener.
            Canvas canvas = reader.getSurface().lockCanvas(null);
            reader.getSurface().unlockCanvasAndPost(canvas);
            shadowOf(Looper.getMainLooper()).idle();
            if (i == 0) {
                assertEquals(4, images.get(0).getWidth());
                // The listener is cleared after the first frame, so the second posted frame is not
                // added and one image remains.
                reader.clearOnImageAvailableListener();
            }
        }
        assertEquals(1, images.size());
    }

    @Test
    public void sessionErrorRebuildsTheBoundCamerasAnalysisOnly() {
        ImageAnalysis analysis = new ImageAnalysis(null);
        // The pipeline's error handler rebuilds only while the analysis is still bound to the
        // camera it was created for, here "0".
        analysis.boundCameraId = "0";
        SessionConfig config = analysis.createPipeline("0", new ImageAnalysisConfig(null), size).build();
        ImmediateSurface first = analysis.mDeferrableSurface;
        // The first error closes the old surface, makes a new one of the same size and counts one
        // reset.
        config.onError();
        assertTrue(first.closed);
        assertEquals(size, analysis.mDeferrableSurface.size);
        assertEquals(1, analysis.resets);
        // Once the analysis is bound to camera "1", an error on the stored config only drops the
        // surface: there is no rebuild and resets stays at 1.
        analysis.boundCameraId = "1";
        analysis.sessionConfig.onError();
        assertNull(analysis.mDeferrableSurface);
        assertEquals(1, analysis.resets);
    }

    @Test
    public void previewRequestsASurfaceOfItsSize() throws Exception {
        Preview preview = new Preview.Builder().build();
        List<SurfaceRequest> requests = new ArrayList<>();
        // Requests are captured in a list so that the one made by createPipeline can be answered.
        preview.mSurfaceProvider = requests::add;
        preview.createPipeline("0", new PreviewConfig(), size);
        SurfaceRequest request = requests.get(0);
        assertEquals(size, request.mInternalDeferrableSurface.size);
        Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        List<Object> results = new ArrayList<>();
        // A surface provided for a live request becomes the value of the request's internal
        // surface future.
        request.provideSurface(surface, Runnable::run, results::add);
        assertSame(surface, request.mInternalDeferrableSurface.provideSurface().get());
        SurfaceRequest cancelled = new SurfaceRequest(size);
        // Cancelling the request's future first makes provideSurface report
        // RESULT_WILL_NOT_PROVIDE_SURFACE through the result listener instead of taking the
        // surface.
        cancelled.mSurfaceFuture.cancel(false);
        cancelled.provideSurface(surface, Runnable::run, results::add);
        assertEquals(SurfaceRequest.Result.RESULT_WILL_NOT_PROVIDE_SURFACE, ((SurfaceRequest.Result) results.get(0)).getResultCode());
    }

    @Test
    public void counterCountsCompletedCaptures() {
        MetadataImageReader reader = new MetadataImageReader();
        for (int i = 1; i <= 2; i++) {
            // A new CameraCounter is made for each capture, yet all of them count on the shared
            // reader. Two captures therefore give a count of 2, and the results keep their order,
            // with the second holding timestamp 2.
            new CameraCounter(reader).onCaptureCompleted(new CameraCaptureResult(i));
        }
        assertEquals(2, reader.mCompletedCaptureCount);
        assertEquals(2, reader.results.get(1).timestamp);
    }

    @Test
    public void analysisTaskAnalyzesUnlessDetached() throws Exception {
        List<ImageProxy> analyzed = new ArrayList<>();
        ImageAnalysisAbstractAnalyzer processor = new ImageAnalysisAbstractAnalyzer();
        List<ImageProxy> closed = new ArrayList<>();
        ImageProxy frame = frame(closed);
        // While the processor is attached, the task analyses the frame and completes its future
        // with null.
        ListenableFuture<Object> done = CallbackToFutureAdapter.getFuture(new AnalyzeImageTask(processor, Runnable::run, frame, null, null, null, analyzed::add));
        assertNull(done.get());
        // After detaching, the next task skips analysis, closes the frame and fails its future.
        // That leaves one analysed image, one closed frame and an ExecutionException.
        processor.mIsAttached = false;
        done = CallbackToFutureAdapter.getFuture(new AnalyzeImageTask(processor, Runnable::run, frame, null, null, null, analyzed::add));
        assertEquals(1, analyzed.size());
        assertEquals(1, closed.size());
        assertThrows(ExecutionException.class, done::get);
    }

    @Test
    public void cameraHostInitializesOnceACameraIsFound() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The camera feature is on for the first host and off for the second, and each host reads
        // it when initialize is called.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ListenableFuture<Object> found = new CameraHost(Runnable::run).initialize(app);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        ListenableFuture<Object> missing = new CameraHost(Runnable::run).initialize(app);
        assertNull(found.get());
        // Idling four seconds of main-looper time runs what the second host scheduled, after which
        // its future has failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertThrows(ExecutionException.class, missing::get);
    }

    @Test
    public void videoErrorAndUiRolesRebuildAndRelease() {
        var video = new VideoCapture();
        video.boundCameraId = "0";
        video.recording = true;
        // An error reported for camera "1" while the capture is bound to "0" leaves the encoder
        // size unset.
        new CaptureAction(video, "1", size).onError();
        assertNull(video.encoderSize);
        // An error for the bound camera rebuilds with the given size; the check below expects
        // encoderSize to be that size and resets to be 1.
        new CaptureAction(video, "0", size).onError();
        var session = new CaptureSession();
        var surface = new SurfaceRequest(size).mInternalDeferrableSurface;
        // SwitchUiRunnable runs the action chosen by its number on the object it is given. The
        // check below expects recording stopped, the session released, and the surface both
        // released and closed.
        new SwitchUiRunnable(0, video).run();
        new SwitchUiRunnable(1, session).run();
        new SwitchUiRunnable(2, surface).run();
        assertTrue(video.encoderSize == size && video.resets == 1 && !video.recording && session.released && surface.released && surface.closed);
        CaptureStages.createDefault();
        // A stage list with no stages is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new CaptureStages.CaptureStageList(List.of()));
    }

    @Test
    public void pairClosersNeedBothImages() {
        List<ImageProxy> closed = new ArrayList<>();
        ImageProxy first = frame(closed), second = frame(closed), third = frame(closed);
        var proxy = new ForwardingImageProxy(first);
        // The expected list has third closed once, at the very end, so a closer whose first image
        // is null closes nothing.
        proxy.addOnImageCloseListener(new FirstPairCloser(first, second));
        proxy.addOnImageCloseListener(new SecondPairCloser(null, third));
        proxy.close();
        proxy.addOnImageCloseListener(new SecondPairCloser(first, third));
        proxy.close();
        assertEquals(List.of(first, second, first, second, third), closed);
    }

    @Test
    public void playerEventsReachTheirListeners() {
        var got = new ArrayList<Object>();
        var listener = new PlaybackListener() {
            public void onVideoSizeChanged(VideoSize v) { got.add(v); }
            public void onEvents(Player p, EventBatch b) { got.add(b.flags); got.add(b.eventTimes); }
        };
        var player = new Player.Listener() {
            public void onPlayerErrorChanged(PlaybackException e) { got.add(e); }
            public void onDeviceInfoChanged(DeviceInfo d) { got.add(d); }
        };
        var video = new VideoSize();
        var events = new analytics.AnalyticsCollector();
        var flags = new FlagSet(Set.of(1));
        var error = new PlaybackException("e", null, 1000);
        var device = new DeviceInfo();
        var bundle = new Bundle();
        // Of the two SurfaceNamer calls, only one adds the video size. Of the two
        // MultiTaskRunnable calls, only the one given flags delivers a batch, whose flags and
        // event times are both added.
        new SurfaceNamer(1, null, video).invoke(listener);
        new SurfaceNamer(0, null, video).invoke(listener);
        new MultiTaskRunnable(events, null).invoke(listener);
        new MultiTaskRunnable(events, null).invoke(listener, flags);
        // The number picks the listener method: 3 reports the playback info's error, 4 the device
        // info, and 2 forwards a fragment result's key and bundle to the function.
        new DispatchingCallback(3, new androidx.media3.exoplayer.PlaybackInfo(error, null)).invoke(player);
        new DispatchingCallback(4, device).invoke(player);
        new DispatchingCallback(2, (Function2<String, Bundle, ?>) (k, b) -> got.add(k) & got.add(b)).onFragmentResult("key", bundle);
        assertEquals(List.of(video, flags, events.eventTimes, error, device, "key", bundle), got);
        // Given a completer holder, SurfaceNamer acts as a future resolver that stores the
        // completer. set returning true shows the future was still pending.
        var completer = new java.util.concurrent.atomic.AtomicReference<CallbackToFutureAdapter.Completer<Object>>();
        CallbackToFutureAdapter.getFuture(new SurfaceNamer(0, completer, ""));
        assertTrue(completer.get().set(null));
    }

    @Test
    public void factoriesReadBundlesClampAndLog() {
        var bundle = new Bundle();
        // Only the transfer is put in the bundle, so the colour space read back keeps -1.
        bundle.putInt(ColorInfo.FIELD_COLOR_TRANSFER, 6);
        var color = (ColorInfo) new CallbackFactory(1).fromBundle(bundle);
        assertTrue(color.colorTransfer == 6 && color.colorSpace == -1);
        // Factory 0 reads a rating, and a bundle without a rating type is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new CallbackFactory(0).fromBundle(bundle));
        // With rating type 3 the factory returns a ThumbRating, which stays unrated until
        // FIELD_RATED is put.
        bundle.putInt(Rating.FIELD_RATING_TYPE, 3);
        assertFalse(((ThumbRating) new CallbackFactory(0).fromBundle(bundle)).rated);
        bundle.putBoolean(ThumbRating.FIELD_RATED, true);
        bundle.putBoolean(ThumbRating.FIELD_IS_THUMBS_UP, true);
        assertTrue(((ThumbRating) new CallbackFactory(0).fromBundle(bundle)).isThumbsUp);
        // eotfFunc clamps its input to the range 0 to 1 before applying the doubling function: 3
        // becomes 1 and gives 2, while 0.25 gives 0.5.
        var space = new androidx.compose.ui.graphics.colorspace.Rgb(0f, 1f, x -> x * 2);
        assertTrue(space.eotfFunc.invoke(3) == 2 && space.eotfFunc.invoke(0.25) == 0.5);
        // Logger lets DEBUG through for tag "T" but not VERBOSE.
        assertTrue(Logger.isLoggable(Log.DEBUG, "T") && !Logger.isLoggable(Log.VERBOSE, "T"));
    }

    @Test
    public void controlsRowOverflows() {
        var row = new controls.ControlsLayout();
        // The root is 80 wide and the overflow button 20, which leaves 60 for basic controls. a, b
        // and end need 40 + 30 + 10 = 80, so a moves to the extra row just before its last child,
        // leaving 40 that fits.
        row.rootView = sized(80);
        row.overflowButton = sized(20);
        row.basicControls = new LinearLayout(row.rootView.getContext());
        row.extraControls = new LinearLayout(row.rootView.getContext());
        View x = sized(60), a = sized(40), b = sized(30), end = sized(10), more = sized(0);
        for (View v : List.of(a, b, end)) row.basicControls.addView(v);
        for (View v : List.of(x, more)) row.extraControls.addView(v);
        new SwitchUiRunnable(3, row).run();
        assertTrue(children(row.basicControls).equals(List.of(b, end)) && row.overflowButton.getVisibility() == View.VISIBLE);
        assertEquals(List.of(x, a, more), children(row.extraControls));
        // Widening the root to 200 leaves room for every control. The extra panel and the started
        // show animation set up the state that the next run must undo.
        row.rootView.layout(0, 0, 200, 1);
        row.extraPanel = sized(1);
        row.showAnimator.start();
        new SwitchUiRunnable(3, row).run();
        // Everything fits again, so the showing extra panel is hidden and its show cancelled.
        assertTrue(row.overflowButton.getVisibility() == View.GONE && row.hideAnimator.isStarted() && !row.showAnimator.isStarted());
    }

    /**
     * Lays out a bare view to the given width and a height of 1, so getWidth reports that width
     * without a parent.
     */
    private static View sized(int width) {
        var view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, width, 1);
        return view;
    }

    private static List<View> children(ViewGroup row) {
        var views = new ArrayList<View>();
        for (int i = 0; i < row.getChildCount(); ) views.add(row.getChildAt(i++));
        return views;
    }

    /**
     * Each frame is 4 by 2 with no bitmap, and closing it records the frame so tests can check
     * which frames were closed and in what order.
     */
    private static ImageProxy frame(List<ImageProxy> closed) {
        return new ImageProxy() {
            public int getWidth() { return 4; }
            public int getHeight() { return 2; }
            public android.graphics.Bitmap toBitmap() { return null; }
            public void close() { closed.add(this); }
        };
    }
}
