// Stand-in for Compose's CompositionLocalMap: views take no locals.
package androidx.compose.runtime;

public final class CompositionLocalMap {
    public static final CompositionLocalMap Empty = new CompositionLocalMap();
}
