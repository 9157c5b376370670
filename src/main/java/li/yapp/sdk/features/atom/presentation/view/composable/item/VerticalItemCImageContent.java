package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import f1.f0_2;
import f1.f0_2$b;

import kotlin.Unit;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

/**
 * Composable lambda that shows the blueprint's image with its appearance and margin.
 */
public final class VerticalItemCImageContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final VerticalItemCViewBlueprint $blueprint;

    public VerticalItemCImageContent(VerticalItemCViewBlueprint verticalItemCViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        f1.j_2 composer = (f1.j_2) composerArg;
        // Skips recomposition when the changed mask says nothing changed and skipping is allowed.
        if ((((Number) changed).intValue() & 11) == 2 && composer.s()) {
            composer.u();
        } else {
            f0_2$b traceMarker = f0_2.a_5;
            // The constants 70 and 16 are change and default masks passed as they stand; the null
            // argument takes its default.
            AtomImageKt.AtomImage(SizeKt.fillMaxWidth(Modifier.Companion), this.$blueprint.getImageUri(), this.$blueprint.getImageAppearance(), this.$blueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return Unit.INSTANCE;
    }
}
