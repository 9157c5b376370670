/*
 * Adds the disclosure indicator's ImageView to the current composition. It starts with the bundled
 * ico_next drawable, takes the tint colour when the icon colour is a Tint, and gets the
 * appearance's size and a start inset of its margin. A non-empty icon URI then loads over the
 * bundled image.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.support.YLGlideSupport

/** The indicator's icon (a plain mark while it has none), tinted, at its size and margin. */
@Composable
fun DisclosureIndicator(modifier: Modifier, appearance: DisclosureIndicatorAppearance) {
    val composer = Composer.requireCurrent()
    val view = ImageView(composer.context)
    view.setImageResource(R.drawable.ico_next)
    (appearance.iconColor as? DisclosureIndicatorAppearance.IconColor.Tint)?.let { view.setColorFilter(it.color) }
    composer.emit(view)
    val size = Dp(appearance.size.value)
    // For the 24 dp size and 8 dp margin the view model sets, the icon is 24 dp square, inset 8 dp
    // from its start.
    modifier.then(Modifier.size(size)).then(Modifier.padding(start = Dp(appearance.margin.value))).applyTo(view)
    // Uri.EMPTY, as NONE and the view model's indicators use it, keeps the bundled icon.
    if (appearance.iconUri != Uri.EMPTY) {
        YLGlideSupport.with(view.context).loadWithDontTransform(appearance.iconUri.toString(), view)
    }
}
