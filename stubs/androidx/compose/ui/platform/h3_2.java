// Stand-in for the renamed library component's platform value (shortened name h3_2).
package androidx.compose.ui.platform;

import core.GraphFactory;

public final class h3_2 extends GraphFactory {
    public static final h3_2 h = new h3_2();

    private h3_2() {
    }
}
