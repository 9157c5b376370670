/*
 * A single Runnable that runs one of five jobs on target, chosen by kind. The jobs release a
 * processing session's output surfaces, invoke an Action, refresh a player control view's
 * progress, run a null-check branch, or lay out a root fragment's view and the main activity's
 * navigation container again.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.media3.ui.PlayerControlView;

import functions.Action;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLRootFragment;

/** kind 값에 따라 target 에 맞는 작업을 실행하는 Runnable. */
public final class RunnableTask implements Runnable {
    /**
     * Values 0 to 3 select specific jobs; any other value runs the layout-refresh default.
     */
    private final int kind;
    private final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ProcessingSession session = (ProcessingSession) target;
                // Every output surface is released in list order; an empty list does nothing.
                for (DeferrableSurface surface : session.outputSurfaces) {
                    surface.release();
                }
                return;
            }
            case 1: {
                Action action = (Action) target;
                action.invoke();
                return;
            }
            case 2: {
                PlayerControlView controlView = (PlayerControlView) target;
                controlView.updateProgress();
                return;
            }
            case 3: {
                Intrinsics.checkNotNull(target);
                // 이 분기는 항상 NullPointerException 으로 끝난다
                throw null;
            }
            default: {
                YLRootFragment fragment = (YLRootFragment) target;
                YLRootFragment.Companion companion = YLRootFragment.Companion;
                // A fragment with no view skips its own relayout but still reaches the activity
                // step.
                View rootView = fragment.getView();
                if (rootView != null) {
                    rootView.requestLayout();
                }
                Object activity = fragment.getActivity();
                YLMainActivity mainActivity = null;
                // The navigation container is laid out again only when the host is a
                // YLMainActivity with a non-null container; a null activity fails the instanceof
                // check.
                if (activity instanceof YLMainActivity) {
                    mainActivity = (YLMainActivity) activity;
                }
                if (mainActivity != null) {
                    View navRoot = mainActivity.getNavigationBarContentContainer();
                    if (navRoot != null) {
                        navRoot.requestLayout();
                    }
                }
                return;
            }
        }
    }
}
