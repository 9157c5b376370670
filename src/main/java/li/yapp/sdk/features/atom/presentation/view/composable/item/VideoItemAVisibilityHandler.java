/*
 * Registers or unregisters an ExoPlayer with a video player mediator as a one-argument callback
 * that receives a Boolean visibility value. The mediator, blueprint and player are captured at
 * construction; a true value adds the player under the blueprint's index, and false removes it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

public final class VideoItemAVisibilityHandler extends Lambda implements Function1 {
    public final VideoPlayerMediator $mediator;
    public final VideoItemAViewBlueprint $blueprint;
    public final ExoPlayer $exoPlayer;

    public VideoItemAVisibilityHandler(VideoPlayerMediator videoPlayerMediator, VideoItemAViewBlueprint videoItemAViewBlueprint, ExoPlayer exoPlayer) {
        super(1);
        this.$mediator = videoPlayerMediator;
        this.$blueprint = videoItemAViewBlueprint;
        this.$exoPlayer = exoPlayer;
    }

    @Override
    public final Object invoke(Object visibleArg) {
        // The argument is unboxed to a boolean, so a null or non-Boolean argument throws before
        // the mediator is reached.
        boolean visible = (Boolean) visibleArg;
        if (visible) {
            // Registration passes the blueprint's index together with the player.
            this.$mediator.addPlayer(this.$blueprint.getIndex(), this.$exoPlayer);
        } else {
            // Removal is keyed by the player instance alone; the index is not passed, and the
            // final field means the same instance that was added is removed.
            this.$mediator.removePlayer(this.$exoPlayer);
        }
        return Unit.INSTANCE;
    }
}
