/*
 * Builds a full-width column of three text elements from a VerticalItemEViewBlueprint, as a
 * two-argument composable function taking a Composer and changed flags. The constructor keeps the
 * blueprint; invoke either skips or emits one layout node with a top-arranged, start-aligned
 * column policy. It then calls AtomText for texts 1, 2 and 3 in that order, each full width and
 * padded by its own blueprint margin. The start calls inside invoke are closed by matching end
 * calls in reverse order.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Lambda gets arity 2 because invoke takes two arguments, the composer and the changed flags.
 */
public final class VerticalItemETextContent extends Lambda implements Function2 {
    /**
     * The blueprint is set once and read on every run of the body for texts, appearances and
     * margins; new content needs a new instance.
     */
    public final VerticalItemEViewBlueprint $blueprint;

    public VerticalItemETextContent(VerticalItemEViewBlueprint verticalItemEViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemEViewBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only masked flags equal to 2 together with a skipping composer skip the body and keep
        // the last output; any other value, for instance 0, rebuilds the column.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // fillMaxWidth then wrapContentHeight: full parent width, with height following the
            // three texts.
            Modifier columnModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifierCompanion));
            // Inlined column layout: measure policy, layout node and its content
            composer.startReplaceableGroup(-483455358);
            // The column stacks children from the top and aligns them to the start edge, so call
            // order sets the visual order.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and locals are captured here, before the node starts, and written to it
            // after it is created or reused.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function1<Context, ViewGroup> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater, Composer, Integer, Unit> content = LayoutKt.modifierMaterializerOf(columnModifier);
            // Without an Applier as the composer's applier no node can be emitted; invalidApplier
            // is called and the branch throws.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The constructor is used only while inserting; on recomposition the existing node is
            // kept and reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The measure policy and the resolved locals are set on the node through Updater.set
            // and the ComposeUiNode setters.
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ViewGroup, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is reapplied only when inserting or when it differs from the remembered
            // one, which is replaced first so later runs compare against it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(compositeKeyHash);
                composer.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // Each group start above needs its matching end below; the order of the ends must stay
            // paired with them.
            content.invoke(new SkippableUpdater(composer), composer, 0);
            // This group holds the three children and is closed right after them.
            composer.startReplaceableGroup(2058660585);
            Modifier text1Modifier = SizeKt.fillMaxWidth(modifierCompanion);
            VerticalItemEViewBlueprint blueprint = this.$blueprint;
            // Texts 1, 2 and 3 are emitted in that order and therefore appear top to bottom.
            AtomTextKt.AtomText(ModifierExtKt.padding(text1Modifier, blueprint.getTextView1Margin()), blueprint.getText1Appearance(), blueprint.getText1(), composer, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(SizeKt.fillMaxWidth(modifierCompanion), blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(), composer, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(SizeKt.fillMaxWidth(modifierCompanion), blueprint.getTextView3Margin()), blueprint.getText3Appearance(), blueprint.getText3(), composer, 0, 0);
            // Closes the children group, the node and then the two outer groups, in the reverse of
            // their opening order.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // Both branches return Unit, as the function type expects an object.
        return Unit.INSTANCE;
    }
}
