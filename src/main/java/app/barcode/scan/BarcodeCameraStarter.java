/*
 * Builds a CameraX image-analysis use case whose frames go to an ML Kit barcode scanner, then
 * binds it with a preview use case to the back camera under the given lifecycle owner. run first
 * asks the options function for this screen's scanner options and sets the analysis target
 * resolution from the preview size. It then attaches a CodeAnalyzer through an adapter on a
 * single-thread executor, and only after that waits on the camera-provider future. After binding,
 * it writes the camera control and flash-unit availability into shared Compose states and observes
 * torch changes through a handler built on setOnLight.
 */
package app.barcode.scan;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisAbstractAnalyzer;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;

import app.bridge.AnalyzerAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt$ObserverAdapter;
import li.yapp.sdk.features.barcode.presentation.view.composable.DetectedBarcodeHandler;
import li.yapp.sdk.features.barcode.presentation.view.composable.LightStateHandler;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;

import com.google.android.gms.common.internal.Preconditions;

public final class BarcodeCameraStarter implements Runnable {
    /**
     * Resolved in run with a blocking get, so the task waits there until the provider is ready.
     */
    public final ListenableFuture $cameraProviderFuture;
    /**
     * These MutableState fields are Compose states shared with the screen: the preview use case is
     * read from one, and the camera control and flash availability are written into the others
     * after binding.
     */
    public final MutableState $cameraControl$delegate;
    public final Rect $detectArea;
    public final Function1 $getBarcodeScannerOptions;
    public final Function2 $getDetectRequiredBarcode;
    public final MutableState $hasFlashUnit$delegate;
    public final LifecycleOwner $lifecycleOwner;
    public final Function1 $onFinishScreen;
    public final Size $previewSize;
    public final MutableState $previewUseCase$delegate;
    public final Function1 $setOnLight;
    public final int $screenId;

    public BarcodeCameraStarter(Function1 $getBarcodeScannerOptions, int $screenId, Size $previewSize, ListenableFuture $cameraProviderFuture, LifecycleOwner $lifecycleOwner, Rect $detectArea, Function2 $getDetectRequiredBarcode, Function1 $onFinishScreen, MutableState $previewUseCase, MutableState $cameraControl, Function1 $setOnLight, MutableState $hasFlashUnit) {
        this.$getBarcodeScannerOptions = $getBarcodeScannerOptions;
        this.$screenId = $screenId;
        this.$previewSize = $previewSize;
        this.$cameraProviderFuture = $cameraProviderFuture;
        this.$lifecycleOwner = $lifecycleOwner;
        this.$detectArea = $detectArea;
        this.$getDetectRequiredBarcode = $getDetectRequiredBarcode;
        this.$onFinishScreen = $onFinishScreen;
        this.$previewUseCase$delegate = $previewUseCase;
        this.$cameraControl$delegate = $cameraControl;
        this.$setOnLight = $setOnLight;
        this.$hasFlashUnit$delegate = $hasFlashUnit;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Function1 getBarcodeScannerOptions = this.$getBarcodeScannerOptions;
            int screenId = this.$screenId;
            Size previewSize = this.$previewSize;
            Future cameraProviderFuture = this.$cameraProviderFuture;
            LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
            Rect detectArea = this.$detectArea;
            Function2 getDetectRequiredBarcode = this.$getDetectRequiredBarcode;
            Function1 onFinishScreen = this.$onFinishScreen;
            MutableState previewUseCaseDelegate = this.$previewUseCase$delegate;
            MutableState cameraControlDelegate = this.$cameraControl$delegate;
            Function1 setOnLight = this.$setOnLight;
            MutableState hasFlashUnitDelegate = this.$hasFlashUnit$delegate;
            // Options are chosen per screen id; a null result is caught by the precondition check
            // further down.
            BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions) getBarcodeScannerOptions.invoke(screenId);
            ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
            // The same preview size is also given to CodeAnalyzer, so analysis and detection work
            // from one size.
            builder.getMutableConfig().insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, previewSize);
            Integer strategy = 0;
            builder.getMutableConfig().insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, strategy);
            MutableOptionsBundle options = builder.getMutableConfig();
            Object resolution = null;
            Object aspectRatio = null;
            try {
                aspectRatio = options.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
            } catch (IllegalArgumentException e) {
                // option not set
            }
            // CameraX rejects a target resolution together with a target aspect ratio; only the
            // resolution is inserted above, so the aspect-ratio lookup stays null and nothing is
            // thrown.
            if (aspectRatio != null) {
                try {
                    resolution = options.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION);
                } catch (IllegalArgumentException e) {
                    // option not set
                }
                if (resolution != null) {
                    throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                }
            }
            MutableOptionsBundle configOptions = MutableOptionsBundle.from(builder.getMutableConfig());
            ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(configOptions);
            ImageAnalysis imageAnalysis = new ImageAnalysis(analysisConfig);
            // Analysis callbacks run on this single thread, one after another in order.
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            // Fails fast with this message if the options function returned null, before any
            // scanner is created.
            Preconditions.checkNotNull(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.");
            BarcodeScannerImpl scanner = MlKitContext.getInstance().get(BarcodeScannerFactory.class).create(barcodeScannerOptions);
            CodeAnalyzer codeAnalyzer = new CodeAnalyzer(scanner, previewSize, detectArea, new DetectedBarcodeHandler(getDetectRequiredBarcode, screenId, onFinishScreen));
            // Locks nest with the analysis lock outside and the analyzer lock inside; the adapter
            // and its executor are set together, so no frame sees one without the other.
            synchronized (imageAnalysis.mAnalysisLock) {
                ImageAnalysisAbstractAnalyzer abstractAnalyzer = imageAnalysis.mImageAnalysisAbstractAnalyzer;
                AnalyzerAdapter analyzerAdapter = new AnalyzerAdapter(codeAnalyzer);
                synchronized (abstractAnalyzer.mAnalyzerLock) {
                    abstractAnalyzer.mSubscribedAnalyzer = analyzerAdapter;
                    abstractAnalyzer.mUserExecutor = newSingleThreadExecutor;
                }
                // Only the first subscription changes the use case state and notifies observers;
                // replacing an existing analyzer skips this.
                if (imageAnalysis.mSubscribedAnalyzer == null) {
                    imageAnalysis.mState = 1;
                    imageAnalysis.notifyState();
                }
                // ImageAnalysis keeps the unwrapped CodeAnalyzer, while frames are delivered
                // through the adapter.
                imageAnalysis.mSubscribedAnalyzer = codeAnalyzer;
            }
            // All analyzer setup above is finished before this blocking wait.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            // Clears use cases bound by any earlier run, so this binding starts from an empty
            // provider.
            cameraProvider.unbindAll();
            // Camera open and close follow the lifecycle owner; the preview use case is read from
            // its Compose state at this moment.
            Camera boundCamera = cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$5(previewUseCaseDelegate), imageAnalysis);
            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$3(cameraControlDelegate, boundCamera.getCameraControl());
            // Torch changes are observed with the lifecycle owner, so updates stop once it is
            // destroyed.
            boundCamera.getCameraInfo().getTorchState().observe(lifecycleOwner, new BarcodeReaderScreenKt$ObserverAdapter(new LightStateHandler(setOnLight)));
            BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$9(hasFlashUnitDelegate, boundCamera.getCameraInfo().hasFlashUnit());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Future.get() unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
