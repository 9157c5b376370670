/*
 * Draws a vertical item as a full-width Column whose order comes from the blueprint's subclass: B
 * and C put the image before the texts, and D and E put it after them. Both slots are picked
 * before the Column but only called inside it, so they emit into it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage

/** A vertical item: its image and its texts, the image first for B and C, last for D and E. */
@Composable
fun VerticalItem(blueprint: VerticalItemViewBlueprint) {
    val composer = Composer.requireCurrent()
    // C draws its image through its own content; B, D and E use AtomImage with the blueprint's
    // image margin.
    val image: () -> Any? = when (blueprint) {
        is VerticalItemCViewBlueprint -> { { VerticalItemCImageContent(blueprint).invoke(composer, 0) } }
        else -> { { AtomImage(Modifier, blueprint.imageUri, blueprint.imageAppearance, blueprint.imageViewMargin, null, composer, 0, 0) } }
    }
    // The sealed base lets this when cover its four subclasses without an else; a new subclass
    // must be added here to compile.
    val texts: Function2<Any?, Any?, Any?> = when (blueprint) {
        is VerticalItemBViewBlueprint -> VerticalItemBTextContent(blueprint)
        is VerticalItemCViewBlueprint -> VerticalItemCTextContent(blueprint)
        is VerticalItemDViewBlueprint -> VerticalItemDTextContent(blueprint)
        is VerticalItemEViewBlueprint -> VerticalItemETextContent(blueprint)
    }
    Column(Modifier.fillMaxWidth()) {
        // Decided from the type alone: a D blueprint draws its texts and then the image below
        // them.
        val imageFirst = blueprint is VerticalItemBViewBlueprint || blueprint is VerticalItemCViewBlueprint
        if (imageFirst) image()
        texts.invoke(composer, 0)
        if (!imageFirst) image()
    }
}
