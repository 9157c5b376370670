/*
 * Adds an ImageView to the current composition and loads the image into it with YLGlideSupport.
 * The view crops to fill its bounds. Its modifier applies the margin as padding and then the
 * appearance's aspect ratio. The load starts only after the view is emitted and its modifier
 * applied.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Margin
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.support.YLGlideSupport

/** The image at [imageUri] in its appearance, inside [margin], composed by [composer]. */
fun AtomImage(
    modifier: Modifier,
    imageUri: Uri,
    appearance: ImageAppearance,
    margin: Margin,
    contentDescription: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val view = ImageView(composer.context)
    // CENTER_CROP keeps the image's proportions, fills the view and cuts off what overflows.
    view.scaleType = ImageView.ScaleType.CENTER_CROP
    view.contentDescription = contentDescription
    composer.emit(view)
    modifier.padding(margin).then(modifier.aspectRatio(appearance.aspectRatio)).applyTo(view)
    YLGlideSupport.with(view.context).loadWithDontTransform(imageUri.toString(), view)
}
