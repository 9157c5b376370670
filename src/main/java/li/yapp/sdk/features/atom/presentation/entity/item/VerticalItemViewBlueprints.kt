/*
 * Describes what a vertical item shows: one TextViewBlueprint per text, plus the image with its
 * appearance and margin. The sealed base keeps the text list private and exposes the first three
 * texts through getters. The four subclasses add nothing but their type, which VerticalItem uses
 * to choose whether the image goes before or after the texts. A getter reads the list only when
 * called, so a blueprint with fewer texts can be built, and only reading a missing text fails.
 */
package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Margin
import li.yapp.sdk.features.atom.domain.entity.appearance.TextAppearance

/** One text of an item, with its appearance and margin. */
data class TextViewBlueprint(val text: String, val appearance: TextAppearance, val margin: Margin)

/**
 * An item of an image and texts one below another: B and C show the image above two or three
 * texts, D and E below them.
 */
sealed class VerticalItemViewBlueprint(
    val imageUri: Uri,
    val imageAppearance: ImageAppearance,
    val imageViewMargin: Margin,
    private val texts: List<TextViewBlueprint>,
) {
    /**
     * Each getter indexes texts on every call: with two texts, text1 and text2 work and text3
     * throws IndexOutOfBoundsException.
     */
    val text1 get() = texts[0].text
    val text1Appearance get() = texts[0].appearance
    val textView1Margin get() = texts[0].margin
    val text2 get() = texts[1].text
    val text2Appearance get() = texts[1].appearance
    val textView2Margin get() = texts[1].margin
    val text3 get() = texts[2].text
    val text3Appearance get() = texts[2].appearance
    val textView3Margin get() = texts[2].margin
}

/**
 * Carries exactly the base's data; only the class tells VerticalItem which layout to draw.
 */
class VerticalItemBViewBlueprint(imageUri: Uri, imageAppearance: ImageAppearance, imageViewMargin: Margin, texts: List<TextViewBlueprint>) :
    VerticalItemViewBlueprint(imageUri, imageAppearance, imageViewMargin, texts)

class VerticalItemCViewBlueprint(imageUri: Uri, imageAppearance: ImageAppearance, imageViewMargin: Margin, texts: List<TextViewBlueprint>) :
    VerticalItemViewBlueprint(imageUri, imageAppearance, imageViewMargin, texts)

class VerticalItemDViewBlueprint(imageUri: Uri, imageAppearance: ImageAppearance, imageViewMargin: Margin, texts: List<TextViewBlueprint>) :
    VerticalItemViewBlueprint(imageUri, imageAppearance, imageViewMargin, texts)

class VerticalItemEViewBlueprint(imageUri: Uri, imageAppearance: ImageAppearance, imageViewMargin: Margin, texts: List<TextViewBlueprint>) :
    VerticalItemViewBlueprint(imageUri, imageAppearance, imageViewMargin, texts)
