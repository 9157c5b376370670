/*
 * Draws a horizontal item by handing HorizontalItemContentLayout the width ratio, the image side,
 * the indicator appearance and two slots, one emitting the image and one the text. The layout
 * places the slots, and this composable only fills them.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayout

/** A horizontal item: its image beside its text, and its disclosure indicator. */
@Composable
fun HorizontalItem(blueprint: HorizontalItemViewBlueprint) {
    val composer = Composer.requireCurrent()
    val text = blueprint.text
    HorizontalItemContentLayout(
        modifier = Modifier.fillMaxWidth(),
        imageWidthRatio = blueprint.imageWidthRatio,
        imagePosition = blueprint.imagePosition,
        disclosureIndicatorAppearance = blueprint.disclosureIndicatorAppearance,
        disclosureIndicatorTopMargin = Dp(text.margin.top.value),
        disclosureIndicatorBottomMargin = Dp(text.margin.bottom.value),
        imageContent = { AtomImage(Modifier, blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin, null, composer, 0, 0) },
        textContent = { AtomText(Modifier.padding(text.margin), text.appearance, text.text, composer, 0, 0) },
    )
}
