/*
 * Lays out close, history and light buttons, then either a preparing text or the camera view, then
 * the last code read. The outer composable reads the view model's states and passes them, along
 * with its methods, to the stateless one. The stateless one keeps the camera preview, the camera
 * control and the flash flag in remembered states. Once the camera provider is ready, a starter
 * receives these states with the scanner options, preview size, detect area and callbacks.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import android.graphics.Rect
import android.util.Size
import android.widget.FrameLayout
import androidx.camera.core.CameraControl
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.barcode.scan.BarcodeCameraStarter
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

/** The camera resolution the reader asks for. */
private val PREVIEW_SIZE = Size(640, 480)

/** The part of the preview a code must lie in to be read: its middle. */
private val DETECT_AREA = Rect(80, 0, 560, 480)

/** The reader screen of [viewModel]: buttons, then the camera once the reader is ready, then the code read. */
@Composable
fun BarcodeReaderScreen(
    barcodeFormats: Int,
    showsHistory: Boolean,
    onHistoryClick: () -> Unit,
    onCloseClick: () -> Unit,
    viewModel: YLBarcodeReaderViewModel,
) {
    // Reading each state's value here means a change to that state recomposes the screen.
    BarcodeReaderScreenStateless(
        barcodeFormats = barcodeFormats,
        showsHistory = showsHistory,
        isDownloading = viewModel.isDownloading.value,
        isReady = viewModel.isReady.value,
        readCode = viewModel.readCode.value,
        isLightOn = viewModel.isLightOn.value,
        getBarcodeScannerOptions = viewModel::getBarcodeScannerOptions,
        getDetectRequiredBarcode = viewModel::getDetectRequiredBarcode,
        onFinishScreen = viewModel::onBarcodeRead,
        setOnLight = viewModel::setOnLight,
        onHistoryClick = onHistoryClick,
        onCloseClick = onCloseClick,
    )
}

@Composable
fun BarcodeReaderScreenStateless(
    barcodeFormats: Int,
    showsHistory: Boolean,
    isDownloading: Boolean,
    isReady: Boolean,
    readCode: String?,
    isLightOn: Boolean,
    getBarcodeScannerOptions: (Int) -> BarcodeScannerOptions,
    getDetectRequiredBarcode: (Int, List<Barcode>) -> Barcode?,
    onFinishScreen: (Barcode) -> Unit,
    setOnLight: (Boolean) -> Unit,
    onHistoryClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that the preview use case, camera control and flash flag outlive
    // recompositions; the preview is built only on the first composition.
    val previewUseCase = remember { mutableStateOf(Preview.Builder().build()) }
    // Stays null until it is set through the setter below, and a light click before then does
    // nothing.
    val cameraControl = remember { mutableStateOf<CameraControl?>(null) }
    val hasFlashUnit = remember { mutableStateOf(false) }
    Column {
        Row {
            Text(stringResource(R.string.barcode_reader_close), Modifier.clickable(onClick = onCloseClick))
            if (showsHistory) {
                Text(stringResource(R.string.barcode_reader_history), Modifier.clickable(onClick = onHistoryClick))
            }
            // Shown only once a flash unit is reported. The click asks for the opposite of
            // isLightOn, and the label changes only when setOnLight reports the new torch state.
            if (hasFlashUnit.value) {
                Text(
                    stringResource(if (isLightOn) R.string.barcode_reader_light_off else R.string.barcode_reader_light_on),
                    Modifier.clickable { cameraControl.value?.enableTorch(!isLightOn) },
                )
            }
        }
        // Preparing wins over ready: while downloading, no camera view is made, even if isReady is
        // already true.
        if (isDownloading) {
            Text(stringResource(R.string.barcode_reader_preparing))
        } else if (isReady) {
            // The camera starts once, when its view is made; the starter binds it to the screen's
            // lifecycle.
            AndroidView(factory = { context ->
                FrameLayout(context).also {
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                    // The starter runs on the main thread once the provider future completes, not
                    // right away.
                    cameraProviderFuture.addListener(
                        BarcodeCameraStarter(
                            getBarcodeScannerOptions, barcodeFormats, PREVIEW_SIZE, cameraProviderFuture,
                            lifecycleOwner, DETECT_AREA, getDetectRequiredBarcode, onFinishScreen,
                            previewUseCase, cameraControl, setOnLight, hasFlashUnit,
                        ),
                        ContextCompat.getMainExecutor(context),
                    )
                }
            })
        }
        // Shown under the camera for whichever code the view model read last; null shows nothing.
        readCode?.let { Text(stringResource(R.string.barcode_reader_read_code, it)) }
    }
}

// The camera starter's reads and writes of the screen's states.

fun `_access$BarcodeReaderScreenStateless$lambda$3`(state: MutableState<CameraControl?>, value: CameraControl?) {
    // Sets the control that the light button's click uses.
    state.value = value
}

/**
 * Returns the remembered preview use case, the same instance on every call.
 */
fun `_access$BarcodeReaderScreenStateless$lambda$5`(state: MutableState<Preview>): Preview = state.value

fun `_access$BarcodeReaderScreenStateless$lambda$9`(state: MutableState<Boolean>, value: Boolean) {
    // True makes the light button appear on the next recomposition.
    state.value = value
}
