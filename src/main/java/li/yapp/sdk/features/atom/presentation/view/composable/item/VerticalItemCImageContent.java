/*
 * Draws the image part of a vertical item of type C as a two-argument composable function: it
 * reads the image URI, appearance and margin from the captured blueprint and passes them, with a
 * full-width modifier, to AtomImage.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

public final class VerticalItemCImageContent extends Lambda implements Function2 {
    public final VerticalItemCViewBlueprint $blueprint;

    public VerticalItemCImageContent(VerticalItemCViewBlueprint verticalItemCViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The same skip rule as in the text contents applies: masked flags of 2 and a skipping
        // composer leave the previous image in place.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The margin is passed to AtomImage as its own argument instead of being applied to
            // the modifier here, unlike the text contents, which pad their own modifiers.
            AtomImageKt.AtomImage(SizeKt.fillMaxWidth(Modifier.Companion), this.$blueprint.getImageUri(), this.$blueprint.getImageAppearance(), this.$blueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
