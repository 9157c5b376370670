/*
 * A single Runnable that runs one of eight deferred jobs, chosen by kind and applied to target
 * with an optional argument. The jobs unregister a capture callback, notify a settings listener,
 * tear down a closed capture session, cancel pending image futures, stamp or clear view tags,
 * forward media period and decoder-release events, and scroll a product list. Each job casts
 * target and argument to its own types, so the pair must match the kind.
 */
package app.ui.callbacks;

import android.util.Pair;
import android.view.View;
import android.widget.AbsListView;

import androidx.camera.core.ProcessingImageReader;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.media3.common.util.Util;

import java.util.Objects;

import audio.AudioEventListener;
import audio.AudioRenderer;
import cameraimpl.SessionSettings;
import exoplayer.SourceList;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import source.MediaSource;

/** kind 값에 따라 target 과 argument 로 작업을 실행하는 Runnable. */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 6 select specific jobs; any other value runs the list-scrolling default.
     */
    private final int kind;
    private final Object target;
    private final Object argument;

    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind     = kind;
        this.target   = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CameraControl queue    = (CameraControl) target;
                CameraCaptureCallback callback = (CameraCaptureCallback) argument;

                CameraControl.CallbackSet inUse = queue.callbackSet;
                // The callback is removed from the callbacks and the executors of the same set, so
                // no executor entry is left behind for it.
                inUse.callbacks.remove(callback);
                inUse.executors.remove(callback);
                return;
            }
            case 1: {
                SessionSettings.Listener listener = (SessionSettings.Listener) target;
                listener.onUpdated();
                return;
            }
            case 2: {
                SynchronizedSession pipeline = (SynchronizedSession) target;
                CaptureSessionHandle session    = (CaptureSessionHandle) argument;

                SessionRepository online = pipeline.repository;
                // Both registries are updated in one hold of the repository lock, so other holders
                // of that lock never see the session removed from only one of them.
                synchronized (online.lock) {
                    online.pendingSessions.remove(pipeline);
                    online.openSessions.remove(pipeline);
                }
                // The finished hook runs before the state callback hears onClosed; requireNonNull
                // throws NullPointerException if no state callback was set.
                pipeline.onSessionFinished(session);

                Objects.requireNonNull(pipeline.stateCallback);
                pipeline.stateCallback.onClosed(session);
                return;
            }
            case 3: {
                ProcessingImageReader reader = (ProcessingImageReader) target;
                CallbackToFutureAdapter.Completer<Object> captureCallback = (CallbackToFutureAdapter.Completer<Object>) argument;

                // Cancelling and the follow-up call share the reader's lock, so they are not
                // interleaved with other holders of that lock.
                synchronized (reader.mLock) {
                    // The future list is cancelled with interruption only while it is still
                    // pending, and the bundle is reset either way.
                    if (!reader.mSettableImageProxyFutureList.isDone()) {
                        reader.mSettableImageProxyFutureList.cancel(true);
                    }
                    reader.mSettableImageProxyBundle.reset();
                }
                // A null completer is allowed; otherwise it is completed with null after the lock
                // has been released.
                if (captureCallback != null) {
                    captureCallback.set(null);
                }
                return;
            }
            case 4: {
                ViewTransition tracker = (ViewTransition) target;
                View[]     views = (View[]) argument;

                // -1 means no tag key. Otherwise each view first gets System.nanoTime() under the
                // set key, then the clear key is set to null, so if both keys are equal the tag
                // ends up null.
                int setTagKey = tracker.mSetsTag;
                if (setTagKey != -1) {
                    for (View view : views) {
                        view.setTag(setTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                int clearTagKey = tracker.mClearsTag;
                if (clearTagKey != -1) {
                    for (View view : views) {
                        view.setTag(clearTagKey, null);
                    }
                }
                return;
            }
            case 5: {
                SourceList.EventForwarder base = (SourceList.EventForwarder) target;
                Pair<Integer, MediaSource.PeriodId> pair = (Pair<Integer, MediaSource.PeriodId>) argument;
                SourceList player = base.this$0;
                // Passes the Pair's Integer and PeriodId unchanged to the outer SourceList's
                // listener.
                player.listener.onPeriodEvent(pair.first, pair.second);
                return;
            }
            case 6: {
                AudioRenderer.EventDispatcher metadata = (AudioRenderer.EventDispatcher) target;
                String title  = (String) argument;
                final int apiLevel = Util.SDK_INT;
                AudioEventListener codec = metadata.listener;
                // The String argument is passed unchanged to the listener's onDecoderReleased.
                codec.onDecoderReleased(title);
                return;
            }
            default: {
                AbsListView list     = (AbsListView) target;
                YLProductDetailVerticalFragment frag = (YLProductDetailVerticalFragment) argument;
                // Scrolls to position frag.r first, then reloads the fragment's item data.
                list.smoothScrollToPosition(frag.r);
                frag.reloadItemData();
                return;
            }
        }
    }
}
