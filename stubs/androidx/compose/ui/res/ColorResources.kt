// Stand-in for Compose's colorResource: a colour of the app's resources.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

@Composable
fun colorResource(id: Int): Color = Color(Composer.requireCurrent().context.getColor(id))
