package li.yapp.sdk.core.presentation.view.util.binding

import android.content.res.ColorStateList
import android.widget.TextView

/** Text in [color], in [selectedColor] while selected and [pressedColor] while pressed. */
fun TextView.setTextColor(color: Int, selectedColor: Int, pressedColor: Int) {
    // The first state set that matches wins, so selected beats pressed; the empty set is the
    // fallback for every other state.
    setTextColor(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(selectedColor, pressedColor, color),
        ),
    )
}
