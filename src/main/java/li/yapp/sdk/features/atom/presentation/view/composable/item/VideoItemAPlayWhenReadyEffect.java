package li.yapp.sdk.features.atom.presentation.view.composable.item;

import do_.e0_2;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

/**
 * Coroutine body that pushes the paused state to the mediator whenever it runs.
 */
@dl.e_2(c = "li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt$VideoItemA$5$2", f = "VideoItemA.kt", l = {}, m = "invokeSuspend")
public final class VideoItemAPlayWhenReadyEffect extends dl.i_2 implements kl.p_2 {
    public final VideoPlayerMediator $mediator;
    public final boolean $paused;

    public VideoItemAPlayWhenReadyEffect(VideoPlayerMediator mediator, boolean paused, bl.d_2<? super VideoItemAPlayWhenReadyEffect> continuation) {
        super(2, (bl.d_2) continuation);
        this.$mediator = mediator;
        this.$paused = paused;
    }

    @Override
    public final bl.d_2<xk.r_2> create(Object obj, bl.d_2<?> continuation) {
        return (bl.d_2<xk.r_2>) (bl.d_2) new VideoItemAPlayWhenReadyEffect(this.$mediator, this.$paused, (bl.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoItemAPlayWhenReadyEffect) (Object) create((e0_2) scope, (bl.d_2) continuation)).invokeSuspend(xk.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        cl.a_2 suspended = cl.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume result before doing any work.
        xk.l_2.b($result);
        // Inverted flag: paused true stops playback when ready, paused false lets it start.
        this.$mediator.setPlayWhenReady(!this.$paused);
        return xk.r_2.a;
    }
}
