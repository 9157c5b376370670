package li.yapp.sdk.features.atom.presentation.view.composable.item;

import kotlin.ResultKt;
import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

/**
 * Coroutine body that pushes the paused state to the mediator whenever it runs.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt$VideoItemA$5$2", f = "VideoItemA.kt", l = {}, m = "invokeSuspend")
public final class VideoItemAPlayWhenReadyEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoPlayerMediator $mediator;
    public final boolean $paused;

    public VideoItemAPlayWhenReadyEffect(VideoPlayerMediator mediator, boolean paused, kotlin.coroutines.Continuation<? super VideoItemAPlayWhenReadyEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$mediator = mediator;
        this.$paused = paused;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VideoItemAPlayWhenReadyEffect(this.$mediator, this.$paused, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoItemAPlayWhenReadyEffect) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume result before doing any work.
        ResultKt.throwOnFailure($result);
        // Inverted flag: paused true stops playback when ready, paused false lets it start.
        this.$mediator.setPlayWhenReady(!this.$paused);
        return Unit.INSTANCE;
    }
}
