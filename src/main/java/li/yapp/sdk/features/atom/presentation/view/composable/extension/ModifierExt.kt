package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.e_2
import androidx.compose.ui.unit.Dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Margin
import androidx.compose.foundation.layout.padding as paddingOf

/** This modifier, then [margin] as padding. */
fun e_2.padding(margin: Margin): e_2 = e_2 { view ->
    paddingOf(Dp(margin.start.value), Dp(margin.top.value), Dp(margin.end.value), Dp(margin.bottom.value)).applyTo(view)
}
