// Stand-in for Compose's FontWeight: a text's thickness, 1 to 1000.
package androidx.compose.ui.text.font

/**
 * No range check; Compose's FontWeight throws outside 1 to 1000.
 */
class FontWeight(val weight: Int) {
    companion object {
        val Normal = FontWeight(400)
        val Bold = FontWeight(700)
    }
}
