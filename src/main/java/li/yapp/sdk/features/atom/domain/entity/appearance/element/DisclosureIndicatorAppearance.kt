package li.yapp.sdk.features.atom.domain.entity.appearance.element

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp

/** The mark at an item's end telling that it opens more: where it sits, its icon, colour and size. */
data class DisclosureIndicatorAppearance(
    val position: Position,
    val iconUri: Uri,
    val iconColor: IconColor,
    val size: Dp,
    val margin: Dp,
) {
    /** Beside the text only, or beside the text and the image, or none. */
    enum class Position { NONE, TEXT_CONTENTS, CONTENTS }

    /**
     * Tint is the only kind; DisclosureIndicator applies it as a colour filter and leaves any
     * other kind untinted.
     */
    sealed interface IconColor {
        data class Tint(val color: Int) : IconColor
    }

    companion object {
        /**
         * Nothing to show: position NONE, no icon, zero size and margin.
         */
        val NONE = DisclosureIndicatorAppearance(Position.NONE, Uri.EMPTY, IconColor.Tint(0), Dp(0f), Dp(0f))
    }
}
