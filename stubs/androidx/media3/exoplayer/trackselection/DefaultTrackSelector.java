// Stand-in for Media3's DefaultTrackSelector (not served): its parameters, the track infos it
// ranks and their factory.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.List;

public final class DefaultTrackSelector {
    private DefaultTrackSelector() {
    }

    /** The selection's parameters. */
    public static final class Parameters {
    }

    /** One text track of a group, with how well the device supports it. */
    public static final class TextTrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int trackFormatSupport;
        public final String selectedAudioLanguage;

        public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters, int trackFormatSupport, String selectedAudioLanguage) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.trackFormatSupport = trackFormatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }

    public abstract static class TrackInfo {
        private TrackInfo() {
        }

        /** Makes the track infos of one group. */
        public interface Factory<T> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }
}
