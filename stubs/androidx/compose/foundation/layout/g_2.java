// Stand-in for Compose's size modifiers (shortened name androidx.compose.foundation.layout.g_2),
// handing on to the stand-in's fillMaxWidth and wrapContentHeight.
package androidx.compose.foundation.layout;

import androidx.compose.ui.e_2;

public final class g_2 {
    private g_2() {
    }

    public static e_2 d(e_2 modifier) {
        return SizeKt.fillMaxWidth(modifier)::applyTo;
    }

    public static e_2 q(e_2 modifier) {
        return SizeKt.wrapContentHeight(modifier)::applyTo;
    }
}
