// Stand-in for Compose's clickable modifier: a press runs onClick.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

fun Modifier.clickable(onClick: () -> Unit): Modifier = this then Modifier { view -> view.setOnClickListener { onClick() } }

/** As [clickable]; the stand-in shows no press indication and reports no press. */
fun Modifier.clickable(interactionSource: MutableInteractionSource, indication: Any?, onClick: () -> Unit): Modifier =
    clickable(onClick)
