// Stand-in for Media3's DefaultTrackSelector (shortened name a6.h_2): its parameters, the track
// infos it ranks and their factory.
package a6;

public final class h_2 {
    public static final hf.m0_2<Integer> j = new hf.m0_2<>(Integer::compare);

    private h_2() {
    }

    /** The selection's parameters. */
    public static final class c_2 {
    }

    /** One track of a group, with how well the device supports it. */
    public static final class f_2 {
        public final int rendererIndex;
        public final f5.n0_2 group;
        public final int trackIndex;
        public final c_2 parameters;
        public final int support;
        public final String language;

        public f_2(int rendererIndex, f5.n0_2 group, int trackIndex, c_2 parameters, int support, String language) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.support = support;
            this.language = language;
        }
    }

    public static final class g_2 {
        private g_2() {
        }

        /** Makes the track infos of one group. */
        public interface a_2 {
            hf.n0_2 a(int rendererIndex, f5.n0_2 group, int[] supports);
        }
    }
}
