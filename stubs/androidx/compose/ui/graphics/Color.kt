// Stand-in for Compose's Color: one ARGB colour.
package androidx.compose.ui.graphics

/** A colour given as an ARGB int. */
data class Color(val argb: Int) {
    companion object {
        val White = Color(0xFFFFFFFF.toInt())
        val Transparent = Color(0)
        val Black = Color(0xFF000000.toInt())
        val Red = Color(0xFFFF0000.toInt())
        val Blue = Color(0xFF0000FF.toInt())
    }
}
