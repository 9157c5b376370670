/*
 * Draws a text with the material Text, turning the appearance's colour int into a Compose Color
 * and its size into a TextUnit.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import li.yapp.sdk.features.atom.domain.entity.appearance.TextAppearance

/** [text] in its appearance, composed by [composer]. */
fun AtomText(modifier: Modifier, appearance: TextAppearance, text: String, composer: Composer, changed: Int, defaults: Int) {
    // Color(Int) reads the int as ARGB, as Color.parseColor in the view model produces it.
    Text(text, modifier, Color(appearance.textColor), TextUnit(appearance.textSize))
}
