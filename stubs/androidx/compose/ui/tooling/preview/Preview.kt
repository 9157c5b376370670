// Stand-in for Compose's @Preview: marks a composable shown only by the design tools.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class Preview
