/*
 * Hands each frame to the ML Kit scanner as a bitmap, keeps the codes whose box centre, scaled to
 * preview coordinates, falls inside the area, and closes the frame when the scan ends.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.google.mlkit.vision.common.InputImage

/**
 * Reads the codes in each camera frame and hands those inside [detectArea] (in [previewSize]
 * coordinates) to [onDetected], on the main thread.
 */
class CodeAnalyzer(
    private val scanner: BarcodeScannerImpl,
    private val previewSize: Size,
    private val detectArea: Rect,
    private val onDetected: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        // A 1280×960 frame against a 640×480 preview gives 0.5 on each axis, so a centre at (1000,
        // 480) is tested as (500, 240).
        val scaleX = previewSize.width.toFloat() / image.width
        val scaleY = previewSize.height.toFloat() / image.height
        // Closing in the complete listener frees the frame after success and failure alike.
        scanner.process(InputImage.fromBitmap(image.toBitmap(), 0))
            .addOnSuccessListener { barcodes ->
                val inArea = barcodes.filter {
                    detectArea.contains(
                        (it.boundingBox.exactCenterX() * scaleX).toInt(),
                        (it.boundingBox.exactCenterY() * scaleY).toInt(),
                    )
                }
                if (inArea.isNotEmpty()) {
                    onDetected(inArea)
                }
            }
            .addOnCompleteListener { image.close() }
    }
}
