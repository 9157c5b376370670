package li.yapp.sdk.features.barcode.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import li.yapp.sdk.features.barcode.data.BarcodeReadHistory

/** The reader screen's state: preparing, ready to read, the code read last and the light. */
class YLBarcodeReaderViewModel : ViewModel() {
    /** Whether the scanner module is being checked or downloaded. */
    val isDownloading = mutableStateOf(false)

    /** Whether the scanner module and the camera permission are confirmed, so the camera may start. */
    val isReady = mutableStateOf(false)

    /** The code read last. */
    val readCode = mutableStateOf<String?>(null)

    /**
     * Set from the torch state the camera reports, not from taps.
     */
    val isLightOn = mutableStateOf(false)

    fun settingDownloadStart() {
        isDownloading.value = true
    }

    fun settingDownloadEnd() {
        isDownloading.value = false
    }

    /**
     * Nothing shown sets this back to false.
     */
    fun barcodeReaderReady() {
        isReady.value = true
    }

    fun getBarcodeScannerOptions(barcodeFormats: Int) = BarcodeScannerOptions(barcodeFormats)

    /**
     * The code to act on among [barcodes]: the first of [barcodeFormats] other than the one read
     * last, which the following frames show again.
     */
    fun getDetectRequiredBarcode(barcodeFormats: Int, barcodes: List<Barcode>): Barcode? =
        barcodes.firstOrNull { BarcodeScannerOptions(barcodeFormats).reads(it.format) && it.rawValue != readCode.value }

    /** Shows [barcode] as the code read and keeps it in the history. */
    fun onBarcodeRead(barcode: Barcode) {
        // Set before the history so the next frames showing the same code are skipped.
        readCode.value = barcode.rawValue
        BarcodeReadHistory.add(barcode.rawValue)
    }

    fun setOnLight(isOn: Boolean) {
        isLightOn.value = isOn
    }
}
