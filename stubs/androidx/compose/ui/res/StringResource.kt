// Stand-in for Compose's stringResource: the string of the composed view's context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String =
    Composer.requireCurrent().context.getString(id, *formatArgs)
