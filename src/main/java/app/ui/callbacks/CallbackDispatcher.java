/*
 * Routes callbacks from several unrelated libraries through one object: the constructor stores a
 * kind number and a target, and each interface method casts target to the type it expects. Only
 * onActivityResult and invoke read kind. attachCompleter, apply and execute each assume one fixed
 * target type, so an instance must be built with the target that matches the interface it is
 * handed to. Activity results either close a splash screen or finish a point-card login flow,
 * possibly opening a link. The other methods hand a future completer to a latch, start a
 * capture-processing session, reschedule stored transport contexts, and pass player state to
 * listeners.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionProcessorSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.core.util.Preconditions;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.PlaybackInfo;
import cameraimpl.CaptureRequestConfig;
import cameraimpl.SessionSettings;
import camerautil.CaptureLatch;
import androidx.media3.common.Player;
import exoplayer.PlayerImpl;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.model.gson.YLLink;
import navigation.OpenLinkAction;
import scheduling.StartupScheduler;

/**
 * 여러 콜백 인터페이스를 구현하고, kind 값에 따라 target 에 맞는 동작으로 분기하는 클래스.
 */
public final class CallbackDispatcher implements
        Function,
        CallbackToFutureAdapter.Resolver<Object>,
        ListenerSet.Event,
        SynchronizationGuard.CriticalSection,
        ActivityResultCallback
{
    /**
     * Picks the branch in onActivityResult and invoke: 5 and 2 select their specific cases there,
     * and any other value falls to the default branch.
     */
    private final int kind;
    /**
     * Receives every callback; its runtime type must match the cast in whichever method runs, or a
     * ClassCastException is thrown.
     */
    private final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }
    @Override

    public void onActivityResult(Object result) {
        switch (kind) {
            // Splash branch: a result code of 0 (Activity.RESULT_CANCELED) closes the splash
            // activity, and any other code leaves it open.
            case 5: {
                YLSplashActivity activity = (YLSplashActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                YLSplashActivity.Companion companion = YLSplashActivity.Companion;
                if (activityResult.getResultCode() == 0) {
                    activity.finish();
                }
                return;
            }
            default: {
                YLPointCardFragment fragment = (YLPointCardFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                YLPointCardFragment.Companion companion = YLPointCardFragment.Companion;
                // The view model hears that the transition ended before the result is inspected,
                // on both the login path and the link path.
                fragment.getViewModel().onTransitionFinished();
                String link;
                Intent data = activityResult.getData();
                // A missing Intent is handled like a missing or empty link extra, which leads to
                // the login path.
                if (data != null) {
                    link = data.getStringExtra("link");
                } else {
                    link = null;
                }
                // This one check decides both the second argument to finishLogin and whether the
                // host activity is finished after a link is handed off.
                boolean isMainActivity = fragment.getActivity() instanceof YLMainActivity;
                if (link == null || link.length() == 0) {
                    boolean succeeded = false;
                    // Only RESULT_OK (-1) counts as success; a cancel or any custom result code
                    // passes false.
                    if (activityResult.getResultCode() == -1) {
                        succeeded = true;
                    }
                    fragment.getViewModel().finishLogin(succeeded, isMainActivity);
                    return;
                }
                // The link extra is read as JSON text describing a YLLink.
                Gson gson = YLGsonUtil.gson();
                YLLink link2 = !(gson instanceof Gson) ? (YLLink) gson.fromJson(link, YLLink.class) : (YLLink) GsonInstrumentation.fromJson(gson, link, YLLink.class);
                Activity activity = fragment.getActivity();
                Object obj = null;
                // The link is opened only when the fragment has an activity whose Application is a
                // BaseApplication; otherwise the step is skipped without error.
                Application application = activity != null ? activity.getApplication() : null;
                if (application instanceof BaseApplication) {
                    obj = application;
                }
                BaseApplication baseApplication = (BaseApplication) obj;
                if (baseApplication != null) {
                    // Hands an OpenLinkAction wrapping the parsed link to the application's
                    // runOnMainActivity.
                    baseApplication.runOnMainActivity(new OpenLinkAction(link2));
                }
                // Outside YLMainActivity the host activity is finished after the link is handed
                // off. Inside it, the screen stays open.
                if (!isMainActivity) {
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Stores the completer on the CaptureLatch so that its holder can complete the future later;
     * the returned object only describes the future for debugging.
     */
    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer<Object> callback) {
        CaptureLatch latchHolder = (CaptureLatch) target;
        latchHolder.completer = callback;
        return "CaptureCompleteFuture";
    }

    /**
     * Starts the processing session: it requires SESSION_INITIALIZED, wraps the config's surfaces
     * in a new RequestProcessor, notifies the listener, advances the state, then replays any
     * settings and request recorded before start. The input is ignored and null is returned.
     */
    @Override
    public Object apply(Object __unused) {
        ProcessingSession session = (ProcessingSession) target;

        SessionProcessor controller = session.sessionProcessor;
        boolean initialized =
                session.state == ProcessingSession.State.SESSION_INITIALIZED;
        // Throws IllegalStateException with the current state in its message if apply runs in any
        // other state, for example a second call after the state has advanced.
        Preconditions.checkState(
                initialized,
                "Invalid state state:" + session.state
        );

        List<DeferrableSurface> surfaces     = session.sessionConfig.getSurfaces();
        List<SessionProcessorSurface> converted = new ArrayList<>();
        for (DeferrableSurface surface : surfaces) {
            // A surface that is not a SessionProcessorSurface aborts with IllegalStateException
            // before the request processor, listener or state is touched.
            Preconditions.checkState(
                    surface instanceof SessionProcessorSurface,
                    "Surface must be SessionProcessorSurface"
            );
            converted.add((SessionProcessorSurface) surface);
        }

        session.requestProcessor = new RequestProcessor(controller, converted);
        session.sessionListener.onStarted();

        // Order: the listener hears onStarted while the state still reads SESSION_INITIALIZED, and
        // pending work is replayed only after it reads ON_CAPTURE_SESSION_STARTED.
        session.state =
                ProcessingSession.State.ON_CAPTURE_SESSION_STARTED;

        SessionSettings setting = session.pendingSettings;
        if (setting != null) {
            session.applySettings(setting);
        }

        // The pending request is cleared before it is issued, so this method sends it at most
        // once. Pending settings are applied but are left in place here.
        final CaptureRequestConfig pendingRequest = session.pendingRequest;
        if (pendingRequest != null) {
            session.pendingRequest = null;
            session.issueRequests(Arrays.asList(pendingRequest));
        }
        return null;
    }

    /**
     * Runs as the synchronization guard's critical section and schedules each active transport
     * context from the event store with the value 1. An empty store schedules nothing, and the
     * method returns null.
     */
    @Override
    public Object execute() {
        StartupScheduler outer = (StartupScheduler) target;
        Iterable<TransportContext> list =
                outer.eventStore.loadActiveContexts();
        for (TransportContext item : list) {
            outer.scheduler.schedule(item, 1);
        }
        return null;
    }

    /**
     * Called as a ListenerSet event once per registered Player.Listener, which arrives as
     * argument. Kind 2 sends the PlaybackInfo's playback parameters; any other kind sends the
     * player's current media metadata, reached through the ComponentListener target.
     */
    @Override
    public void invoke(Object argument) {
        switch (kind) {
            case 2: {
                PlaybackInfo playerState = (PlaybackInfo) target;
                Player.Listener listener = (Player.Listener) argument;
                int original = PlayerImpl.defaultState;
                listener.onPlaybackParametersChanged(playerState.playbackParameters);
                return;
            }
            default: {
                PlayerImpl.ComponentListener holder = (PlayerImpl.ComponentListener) target;
                Player.Listener listener = (Player.Listener) argument;
                listener.onMediaMetadataChanged(holder.this$0.mediaMetadata);
                return;
            }
        }
    }
}
