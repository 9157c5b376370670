package li.yapp.sdk.features.barcode.presentation.view.composable

import androidx.camera.core.TorchState

/** Tells [setOnLight] whether the camera's torch is on, for each torch state. */
class LightStateHandler(private val setOnLight: (Boolean) -> Unit) : (Int?) -> Unit {
    override fun invoke(torchState: Int?) {
        // A null state or any state other than ON counts as off.
        setOnLight(torchState == TorchState.ON)
    }
}
