// Stand-in for Media3's MediaSource (renamed source.MediaSource): the id of a media period.
package source;

public final class MediaSource {
    public static final class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
