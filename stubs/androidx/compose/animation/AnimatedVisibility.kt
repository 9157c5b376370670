// Stand-in for Compose's AnimatedVisibility, its transitions and animateColorAsState: content
// shows or goes at once, and a colour goes to its target at once.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.targetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** How content comes in. */
class EnterTransition internal constructor(val animationSpec: AnimationSpec<Any?>, val offsetY: (Int) -> Int)

/** How content goes out. */
class ExitTransition internal constructor(val animationSpec: AnimationSpec<Any?>, val offsetY: (Int) -> Int)

fun slideInVertically(animationSpec: AnimationSpec<Any?> = spring(), initialOffsetY: (Int) -> Int = { -it / 2 }) =
    EnterTransition(animationSpec, initialOffsetY)

fun slideOutVertically(animationSpec: AnimationSpec<Any?> = spring(), targetOffsetY: (Int) -> Int = { -it / 2 }) =
    ExitTransition(animationSpec, targetOffsetY)

interface AnimatedVisibilityScope

private object AnimatedVisibilityScopeInstance : AnimatedVisibilityScope

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = slideInVertically(),
    exit: ExitTransition = slideOutVertically(),
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // The modifier is ignored here; Compose's AnimatedVisibility applies it to the layout around
    // the content.
    if (visible) AnimatedVisibilityScopeInstance.content()
}

@Composable
fun animateColorAsState(targetValue: Color, animationSpec: AnimationSpec<Color> = spring()): State<Color> =
    targetState(targetValue)
