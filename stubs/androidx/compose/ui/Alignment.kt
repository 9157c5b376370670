// Stand-in for Compose's Alignment: where a child sits in its box, as an Android gravity.
package androidx.compose.ui

import android.view.Gravity

class Alignment private constructor(val gravity: Int) {
    companion object {
        val Center = Alignment(Gravity.CENTER)
        val CenterVertically = Alignment(Gravity.CENTER_VERTICAL)
        val Start = Alignment(Gravity.START)
    }
}
