// Stand-in for Compose's MutableInteractionSource: the stand-in's views take clicks, not presses,
// so no press is ever reported.
package androidx.compose.foundation.interaction

import androidx.compose.animation.core.targetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class MutableInteractionSource

@Composable
fun MutableInteractionSource.collectIsPressedAsState(): State<Boolean> = targetState(false)
