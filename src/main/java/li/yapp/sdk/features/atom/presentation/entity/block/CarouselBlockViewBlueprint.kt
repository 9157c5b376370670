package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.presentation.entity.item.TextViewBlueprint

/** Pages of images with captions, turned by buttons, and by itself every [AnimationSettings.autoScrollDelay] seconds. */
data class CarouselBlockViewBlueprint(val content: Content, val imageAppearance: ImageAppearance, val animationSettings: AnimationSettings) {
    /**
     * Must hold at least one item, because the carousel's page arithmetic takes the item count as
     * a divisor.
     */
    data class Content(val items: List<Item>)

    data class Item(val imageUri: Uri, val caption: TextViewBlueprint)

    data class AnimationSettings(val autoScroll: Boolean, val autoScrollDelay: Double)
}
