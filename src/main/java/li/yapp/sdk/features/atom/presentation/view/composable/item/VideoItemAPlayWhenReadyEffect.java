/*
 * Applies a paused flag to a video player mediator as a coroutine body. The constructor captures
 * the mediator and the flag; create copies them into a fresh instance bound to a continuation, and
 * invoke runs that new instance at once. invokeSuspend never suspends: after rethrowing a failed
 * result it sets play-when-ready to the negation of paused and returns Unit.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

@DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt$VideoItemA$5$2", f = "VideoItemA.kt", l = {}, m = "invokeSuspend")
public final class VideoItemAPlayWhenReadyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerMediator $mediator;
    // Both captured values are final, so a changed paused state only takes effect through a new
    // instance of this effect.
    public final boolean $paused;

    public VideoItemAPlayWhenReadyEffect(VideoPlayerMediator mediator, boolean paused, Continuation<? super VideoItemAPlayWhenReadyEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$mediator = mediator;
        this.$paused = paused;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope value is ignored; the copy carries the same mediator and flag and is bound to
        // the given continuation.
        return (Continuation<Unit>) (Continuation) new VideoItemAPlayWhenReadyEffect(this.$mediator, this.$paused, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh instance made by create rather than this one.
        return ((VideoItemAPlayWhenReadyEffect) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown here, before the mediator is touched.
        ResultKt.throwOnFailure($result);
        // paused true sets playWhenReady to false, and paused false sets it to true.
        this.$mediator.setPlayWhenReady(!this.$paused);
        return Unit.INSTANCE;
    }
}
