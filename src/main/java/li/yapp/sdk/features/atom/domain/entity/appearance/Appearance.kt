package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp

/** The space around a view's content. */
data class Margin(val top: Dp, val start: Dp, val end: Dp, val bottom: Dp)

/** How a text shows: its size in sp and its colour. */
data class TextAppearance(val textSize: Float, val textColor: Int)

/** How an image shows: its width over its height. */
data class ImageAppearance(val aspectRatio: Float)
