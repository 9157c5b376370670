package li.yapp.sdk.features.barcode.presentation.view.composable

import com.google.mlkit.vision.barcode.common.Barcode

/** Acts on the codes a frame shows: the one [getDetectRequiredBarcode] picks goes to [onFinishScreen]. */
class DetectedBarcodeHandler(
    private val getDetectRequiredBarcode: (Int, List<Barcode>) -> Barcode?,
    private val barcodeFormats: Int,
    private val onFinishScreen: (Barcode) -> Unit,
) : (List<Barcode>) -> Unit {
    override fun invoke(barcodes: List<Barcode>) {
        // When nothing is picked, as with a frame showing only the code read last, nothing is
        // called.
        getDetectRequiredBarcode(barcodeFormats, barcodes)?.let(onFinishScreen)
    }
}
