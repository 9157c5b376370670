package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.*;

import com.google.common.util.concurrent.ListenableFuture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the camera roles on the camera stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CameraRolesTest {
    private final Size size = new Size(4, 2);

    @Test
    public void imageReaderProxyForwardsImagesUntilCleared() {
        ImageReaderProxy reader = new ImageReaderProxy(ImageReader.newInstance(4, 2, PixelFormat.RGBA_8888, 2));
        List<j_2> images = new ArrayList<>();
        reader.f(r -> images.add(r.g()), Runnable::run);
        for (int i = 0; i < 2; i++) {
            Canvas canvas = reader.getSurface().lockCanvas(null);
            reader.getSurface().unlockCanvasAndPost(canvas);
            shadowOf(Looper.getMainLooper()).idle();
            if (i == 0) {
                assertEquals(4, images.get(0).getWidth());
                reader.d();
            }
        }
        assertEquals(1, images.size());
    }

    @Test
    public void sessionErrorRebuildsTheBoundCamerasAnalysisOnly() {
        e_2 analysis = new e_2();
        analysis.boundCameraId = "0";
        z.j1_2 config = analysis.x("0", new z.m0_2(), size).d();
        z.f0_2 first = analysis.o;
        config.onError();
        assertTrue(first.closed);
        assertEquals(size, analysis.o.size);
        assertEquals(1, analysis.resets);
        analysis.boundCameraId = "1";
        analysis.sessionConfig.onError();
        assertNull(analysis.o);
        assertEquals(1, analysis.resets);
    }

    @Test
    public void previewRequestsASurfaceOfItsSize() throws Exception {
        l_2 preview = new l_2();
        List<q_2> requests = new ArrayList<>();
        preview.n = requests::add;
        preview.x("0", new z.f1_2(), size);
        q_2 request = requests.get(0);
        assertEquals(size, request.surface.size);
        Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        List<Object> results = new ArrayList<>();
        request.provideSurface(surface, Runnable::run, results::add);
        assertSame(surface, request.surface.provideSurface().get());
        q_2 cancelled = new q_2(size);
        cancelled.e.cancel(false);
        cancelled.provideSurface(surface, Runnable::run, results::add);
        assertEquals(4, ((b_2) results.get(0)).code);
    }

    @Test
    public void counterCountsCompletedCaptures() {
        k_2 reader = new k_2();
        for (int i = 1; i <= 2; i++) {
            new CameraCounter(reader).onCaptureCompleted(new pipeline.ImageQueue(i));
        }
        assertEquals(2, reader.c);
        assertEquals(2, reader.results.get(1).timestamp);
    }

    @Test
    public void analysisTaskAnalyzesUnlessDetached() throws Exception {
        List<j_2> analyzed = new ArrayList<>();
        ImageAnalysisAbstractAnalyzer processor = new ImageAnalysisAbstractAnalyzer();
        List<j_2> closed = new ArrayList<>();
        j_2 frame = new j_2() {
            public int getWidth() { return 4; }
            public int getHeight() { return 2; }
            public android.graphics.Bitmap toBitmap() { return null; }
            public void close() { closed.add(this); }
        };
        ListenableFuture<Object> done = f3.b_2.a(new AnalyzeImageTask(processor, Runnable::run, frame, null, null, null, analyzed::add));
        assertNull(done.get());
        processor.attached = false;
        done = f3.b_2.a(new AnalyzeImageTask(processor, Runnable::run, frame, null, null, null, analyzed::add));
        assertEquals(1, analyzed.size());
        assertEquals(1, closed.size());
        assertThrows(ExecutionException.class, done::get);
    }

    @Test
    public void cameraHostInitializesOnceACameraIsFound() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ListenableFuture<Object> found = new CameraHost(Runnable::run).initialize(app);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        ListenableFuture<Object> missing = new CameraHost(Runnable::run).initialize(app);
        assertNull(found.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertThrows(ExecutionException.class, missing::get);
    }
}
