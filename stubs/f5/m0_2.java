// Stand-in for Media3's Timeline (shortened name f5.m0_2): rebuilt from a Bundle of its windows,
// periods and shuffled window order.
package f5;

import android.os.Bundle;

import java.util.List;

public class m0_2 {
    public static final m0_2 d = new m0_2();
    public static final String e = "0";
    public static final String f = "1";
    public static final String g = "2";

    /** The items each Bundle makes through creator. */
    public static hf.n0_2 a(h_2.a_2 creator, List<Bundle> bundles) {
        hf.v_2.a_2 builder = new hf.v_2.a_2<>();
        for (Bundle bundle : bundles) {
            builder.b(creator.d(bundle));
        }
        return builder.e();
    }

    /** One window of the timeline. */
    public static final class d_2 implements h_2 {
        public static final h_2.a_2 j0 = bundle -> new d_2();
    }

    /** One period of the timeline. */
    public static final class b_2 implements h_2 {
        public static final h_2.a_2 p = bundle -> new b_2();
    }

    /** A timeline made of the given windows, periods and shuffled window order. */
    public static final class c_2 extends m0_2 implements h_2 {
        public final hf.n0_2 windows;
        public final hf.n0_2 periods;
        public final int[] shuffledWindowIndices;

        public c_2(hf.n0_2 windows, hf.n0_2 periods, int[] shuffledWindowIndices) {
            this.windows = windows;
            this.periods = periods;
            this.shuffledWindowIndices = shuffledWindowIndices;
        }
    }
}
