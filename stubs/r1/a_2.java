// Stand-in for Compose's Alignment (shortened name r1.a_2) as an Android gravity; a_3.m is Start.
package r1;

import android.view.Gravity;

public final class a_2 {
    public final int gravity;

    private a_2(int gravity) {
        this.gravity = gravity;
    }

    public static final class a_3 {
        public static final a_2 m = new a_2(Gravity.START);

        private a_3() {
        }
    }
}
