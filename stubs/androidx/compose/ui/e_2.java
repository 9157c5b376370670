// Stand-in for Compose's Modifier as the decompiled composables name it (shortened name
// androidx.compose.ui.e_2): the stand-in's Modifier, with its empty companion a_2.c.
package androidx.compose.ui;

import android.view.View;

public interface e_2 extends Modifier {
    final class a_2 implements e_2 {
        public static final a_2 c = new a_2();

        private a_2() {
        }

        @Override
        public void applyTo(View view) {
        }
    }
}
