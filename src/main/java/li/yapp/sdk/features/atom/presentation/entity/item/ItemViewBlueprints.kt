package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Margin
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition

/** An image beside a text, [imageWidthRatio] of the width, with the disclosure indicator at the end. */
data class HorizontalItemViewBlueprint(
    val text: TextViewBlueprint,
    val imageUri: Uri,
    val imageAppearance: ImageAppearance,
    val imageViewMargin: Margin,
    val imageWidthRatio: Float,
    val imagePosition: HorizontalItemImagePosition,
    val disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
)

/** A muted video, the [index]th block of its screen, played again at its end when [enableRepeat]. */
data class VideoItemAViewBlueprint(val index: Int, val videoUri: Uri, val enableRepeat: Boolean)
