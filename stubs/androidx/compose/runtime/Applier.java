// Stand-in for Compose's Applier: the composer adds the views itself.
package androidx.compose.runtime;

public final class Applier {
}
