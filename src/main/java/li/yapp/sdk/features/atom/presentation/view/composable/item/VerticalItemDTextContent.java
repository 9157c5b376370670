package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;
import androidx.datastore.preferences.protobuf.t0_2;

import f1.b3_2;
import f1.f0_2;
import f1.f0_2$b;
import f1.f2_2;

import j2.b0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import l2.e_2$a_2$a;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

/**
 * Composable lambda stacking the blueprint's two texts in a column, each with its own appearance
 * and margin.
 */
public final class VerticalItemDTextContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final VerticalItemDViewBlueprint $blueprint;

    public VerticalItemDTextContent(VerticalItemDViewBlueprint verticalItemDViewBlueprint) {
        super(2);
        this.$blueprint = verticalItemDViewBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        f1.j_2 composer = (f1.j_2) composerArg;
        // Skips the group when no argument changed and the composer can skip.
        if ((((Number) changed).intValue() & 11) == 2 && composer.s()) {
            composer.u();
        } else {
            f0_2$b traceMarker = f0_2.a_5;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifierCompanion));
            // Inlined column layout: measure policy, layout node and its content
            composer.e(-483455358);
            b0_2 measurePolicy = u0.m_2.a(u0.b_2.c, r1.a_2.a_3.m, composer);
            composer.e(-1323940314);
            int compositeKeyHash = androidx.activity.p_2.s(composer);
            f2_2 localMap = composer.x();
            e_2$a nodeConstructor = l2.e_2.a_2.b_4;
            m1.a_2 content = j2.q_2.b(columnModifier);
            // Emission requires the expected applier; anything else throws here.
            if (!(composer.t() instanceof f1.d_2)) {
                androidx.activity.p_2.w();
                throw null;
            }
            composer.r();
            // A node is constructed only while inserting; otherwise the current one is reused.
            if (composer.l()) {
                composer.f(nodeConstructor);
            } else {
                composer.z();
            }
            bh.a_2.r(composer, measurePolicy, l2.e_2.a_2.f_4);
            bh.a_2.r(composer, localMap, l2.e_2.a_2.e_4);
            e_2$a_2$a setCompositeKeyHash = l2.e_2.a_2.i;
            // The hash is stored on insert or refreshed only if it differs.
            if (composer.l() || !Intrinsics.areEqual(composer.g(), compositeKeyHash)) {
                t0_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // Groups opened before this point are closed by the F, G, F, F sequence below;
            // changing their count or order corrupts composition.
            content.invoke(new b3_2(composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            Modifier text1Modifier = SizeKt.fillMaxWidth(modifierCompanion);
            VerticalItemDViewBlueprint blueprint = this.$blueprint;
            AtomTextKt.AtomText(ModifierExtKt.padding(text1Modifier, blueprint.getTextView1Margin()), blueprint.getText1Appearance(), blueprint.getText1(), composer, 0, 0);
            AtomTextKt.AtomText(ModifierExtKt.padding(SizeKt.fillMaxWidth(modifierCompanion), blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(), composer, 0, 0);
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
