// Stand-in for Compose's Updater: sets a value on the node being composed.
package androidx.compose.runtime;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    public static <V> void set(Composer composer, V value, Function2<? super ViewGroup, ? super V, Unit> block) {
        block.invoke(composer.getNode(), value);
    }
}
