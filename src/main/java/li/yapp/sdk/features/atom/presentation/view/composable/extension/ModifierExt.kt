package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Margin
import androidx.compose.foundation.layout.padding as paddingOf

/** This modifier, then [margin] as padding. */
fun Modifier.padding(margin: Margin): Modifier = Modifier { view ->
    paddingOf(Dp(margin.start.value), Dp(margin.top.value), Dp(margin.end.value), Dp(margin.bottom.value)).applyTo(view)
}
