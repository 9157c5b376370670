/*
 * Renders a playback-speed control that switches between a small badge showing the current speed
 * and a row of circular speed choices. MusicChangeSpeed holds the open flag and the chosen speed.
 * Tapping the badge opens the row; tapping a choice stores it, passes it to onChangeSpeed and
 * closes the row again. Stateful wrappers turn each element's press state into animated scale and
 * colour, then pass those values to stateless drawing functions that share the same interaction
 * source with their clickable.
 */
package li.yapp.sdk.features.music.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R

@Composable
fun MusicChangeSpeed(list: List<Float>, onChangeSpeed: (Float) -> Unit) {
    // Only one of the two AnimatedVisibility blocks below is visible at a time, because they read
    // this flag with opposite polarity.
    val isOpen = remember { mutableStateOf(false) }
    // Starts at 1.0f whatever the list holds, so if 1.0f is not in the list, no item is
    // highlighted until the user picks one.
    val speed = remember { mutableStateOf(1.0f) }

    BoxWithConstraints {
        // Maximum height in pixels, used as the slide distance so the content moves a full
        // container height.
        val height = constraints.maxHeight

        // Both the speed list and the current speed badge slide vertically by the available height
        val enterTransition: EnterTransition = slideInVertically(
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
            initialOffsetY = remember(height) { { _: Int -> height } },
        )
        // Exit uses the default animation spec, while entry uses a bouncy spring (damping 0.5)
        // that overshoots before settling.
        val exitTransition: ExitTransition = slideOutVertically(
            targetOffsetY = remember(height) { { _: Int -> height } },
        )

        // While the list slides in, the badge below slides out with the same transitions, because
        // their visibility conditions are opposites.
        AnimatedVisibility(
            visible = isOpen.value,
            enter = enterTransition,
            exit = exitTransition
        ) {
            // The click handler stores the value before calling onChangeSpeed and closing the
            // list, so the badge that reappears shows the new speed.
            MusicSpeedsSelectList(
                list = list,
                selectedSpeed = speed.value,
                onClickSpeed = { value ->
                    speed.value = value
                    onChangeSpeed(value)
                    isOpen.value = false
                }
            )
        }

        AnimatedVisibility(
            visible = isOpen.value.not(),
            enter = enterTransition,
            exit = exitTransition
        ) {
            StateFulCurrentMusicSpeed(
                speed = speed.value,
                onClick = {
                    isOpen.value = true
                }
            )
        }
    }
}

/**
 * Lays the speeds out horizontally in list order with 12dp gaps; an empty list produces an empty
 * row.
 */
@Composable
private fun MusicSpeedsSelectList(
    list: List<Float>,
    selectedSpeed: Float,
    modifier: Modifier = Modifier,
    onClickSpeed: (Float) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Selection uses exact Float equality, so 1.5f matches only an entry that is exactly 1.5f.
        list.forEach { value ->
            MusicSpeedItem(
                speed = value,
                selected = selectedSpeed == value,
                onClick = { onClickSpeed(value) }
            )
        }
    }
}

/**
 * Public stateful speed bubble that derives its colour and scale from its own press state.
 */
@Composable
fun MusicSpeedItem(
    modifier: Modifier = Modifier,
    speed: Float,
    selected: Boolean,
    onClick: () -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The same interaction source is passed to clickable in the stateless item, which is how the
    // press state reaches this value.
    val isPress by interactionSource.collectIsPressedAsState()

    // The unselected colour is used only when the item is neither selected nor pressed, so
    // pressing an unselected item previews the selected colour.
    val bgColor = if (selected.not() && isPress.not()) {
        colorResource(id = R.color.music_unselected_speed_background)
    } else {
        colorResource(id = R.color.music_selected_speed_background)
    }

    // Colour changes fade over 100 ms instead of jumping.
    val animatedColor by animateColorAsState(targetValue = bgColor, animationSpec = tween(100))
    // A press shrinks the item to 80% and a release grows it back, both animated over 100 ms.
    val targetScale = remember(isPress) {
        if (isPress) {
            0.8f
        } else {
            1f
        }
    }
    val animateScale by animateFloatAsState(
        targetValue = targetScale, animationSpec = tween(100)
    )

    StatelessMusicSpeedItem(
        modifier = modifier,
        speed = speed,
        backgroundColor = animatedColor,
        scale = animateScale,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

/**
 * Gives the current-speed badge the same press-to-shrink feedback as the list items, without any
 * colour change.
 */
@Composable
private fun StateFulCurrentMusicSpeed(
    modifier: Modifier = Modifier,
    speed: Float,
    onClick: () -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }

    val isPress by interactionSource.collectIsPressedAsState()

    val targetScale = remember(isPress) {
        if (isPress) {
            0.8f
        } else {
            1f
        }
    }
    val animateScale by animateFloatAsState(
        targetValue = targetScale, animationSpec = tween(100)
    )

    StatelessCurrentMusicSpeed(
        modifier = modifier,
        speed = speed,
        scale = animateScale,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

/**
 * Draws the badge as a 72×32dp pill; RoundedCornerShape(16) takes an Int, so the radius is 16
 * percent of the shorter side, about 5dp.
 */
@Composable
fun StatelessCurrentMusicSpeed(
    modifier: Modifier = Modifier,
    speed: Float,
    scale: Float,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.scale(scale)) {
        // indication is null, so there is no ripple; the scale passed in is the only press
        // feedback.
        Box(
            modifier = Modifier
                .size(width = 72.dp, height = 32.dp)
                .clip(RoundedCornerShape(16))
                .background(colorResource(id = R.color.music_current_speed_background))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .wrapContentSize(Alignment.Center),
        ) {
            // Uses the Float's default string form plus "x", so 1.0f shows as "1.0x" and 1.25f as
            // "1.25x".
            Text(
                text = "$speed" + "x",
                modifier = Modifier.background(Color.Transparent, RectangleShape),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Draws one speed choice as a 56dp circle filled with the given colour and scaled by the given
 * factor.
 */
@Composable
private fun StatelessMusicSpeedItem(
    modifier: Modifier = Modifier,
    speed: Float,
    backgroundColor: Color,
    scale: Float,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.scale(scale)) {
        Box(
            modifier = modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .wrapContentSize(Alignment.Center),
        ) {
            // Labels the choice the same way as the badge, for example "0.5x".
            Text(
                text = "$speed" + "x",
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Previews use single-entry lists so each element can be checked in isolation.
 */
@Preview
@Composable
private fun MusicSpeedPreview() {
    MaterialTheme {
        MusicChangeSpeed(list = listOf(1.0f), onChangeSpeed = {})
    }
}

@Preview
@Composable
private fun MusicSpeedItemPreview() {
    MaterialTheme {
        MusicSpeedItem(speed = 1.0f, selected = true, onClick = {})
    }
}

@Preview
@Composable
private fun MusicSpeedSelectListPreview() {
    MaterialTheme {
        MusicSpeedsSelectList(list = listOf(1.0f), selectedSpeed = 1.0f, onClickSpeed = {})
    }
}

@Preview
@Composable
private fun CurrentSpeedPreview() {
    MaterialTheme {
        StateFulCurrentMusicSpeed(speed = 1.0f, onClick = {})
    }
}
