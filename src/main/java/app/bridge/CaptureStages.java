/*
 * Builds capture sequences: createDefault wraps a single default step, and CaptureStageList holds
 * a non-empty, read-only snapshot of steps that getStages returns.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pipeline.CaptureSequence;
import pipeline.CaptureStep;

public final class CaptureStages {
    public static CaptureStageList createDefault() {
        CaptureStep[] stages = {new CaptureStep.Default()};
        return new CaptureStageList(Arrays.asList(stages));
    }

    public static final class CaptureStageList implements CaptureSequence {
        public final List<CaptureStep> stages;

        public CaptureStageList(List<CaptureStep> stages) {
            if (stages == null || stages.isEmpty()) {
                // Null and empty lists are rejected here, so getStages always returns at least one
                // step.
                throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
            }

            // Keeps an unmodifiable copy of the given list.
            this.stages = Collections.unmodifiableList(new ArrayList<>(stages));
        }


        @Override
        public List<CaptureStep> getStages() {
            // Returns the same unmodifiable list each time, so callers cannot add or remove steps
            // through it.
            return this.stages;
        }
    }
}
