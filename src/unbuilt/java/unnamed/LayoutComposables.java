/*
 * Composable functions that each emit one LayoutNode into the composition and configure it. Every
 * one opens replaceable groups, checks that the applier is an Applier and calls startReusableNode.
 * It then calls createNode when inserting or useNode when recomposing, writes the measure policy,
 * composition locals and composite key hash through Updater, and closes with endNode and the
 * matching group ends. ListLayout, Layout and MultiMeasureLayout emit child content inside the
 * node, and ListLayout and Layout also run the lambda that wrapContent builds for the modifier.
 * LayoutNodeHost emits no content. MultiMeasureLayout alone uses a restart group, so it can skip
 * or be re-run with its original arguments.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

import java.util.List;

/**
 * Measure and layout children composables given [MeasurePolicy].
 */
public final class LayoutComposables {

    /**
     * Lays out the composables in list as children of one node, measured with a ListMeasurePolicy
     * built from measure. Bit 2 of defaults means modifier was not supplied.
     */
    @Composable
    public static final void ListLayout(final List<? extends Function2<? super Composer, ? super Integer, Unit>> list, Modifier modifier, final MeasureState2 measure, Composer composer, final int changed, int defaults) {

        composer.startReplaceableGroup(1399185516);

        if ((defaults & 2) != 0) {
            modifier = Modifier.Companion;
        }

        // Wraps the whole list in one composable lambda so it can be emitted as the node's content
        // once the node is set up.
        Function2 content = ComposableLambdaKt.composableLambdaInstance(-1953651383, true, new ListContent(list));

        // The policy is kept in the slot table and rebuilt only when measure changes or the slot
        // is still empty on first composition. Recompositions with the same measure therefore
        // reuse one ListMeasurePolicy instance.
        composer.startReplaceableGroup(1157296644);
        boolean measureChanged = composer.changed(measure);
        Object remembered = composer.rememberedValue();

        if ((measureChanged) || remembered == Composer.Companion.getEmpty()) {
            remembered = new ListMeasurePolicy(measure);
            composer.updateRememberedValue(remembered);
        }

        composer.endReplaceableGroup();
        MeasurePolicy measurePolicy = (MeasurePolicy) remembered;

        composer.startReplaceableGroup(-1323940314);
        int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

        ComposeUiNode.Companion object = ComposeUiNode.Companion;

        object.getClass();

        LayoutNode.ulov function0 = ComposeUiNode.Companion.Constructor;

        ComposableLambda composable = wrapContent(modifier);

        int flags = (changed & 112) << 9 & 7168 | 6;

        // invalidApplier stops composition before any node is created when the applier is not an
        // Applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        // On first composition a new node is built from the Constructor factory. On recomposition
        // the node already at this position is reused and only updated.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function0);
        } else {
            composer.useNode();
        }

        // Node properties are written through Updater while this node is current, that is between
        // createNode or useNode and endNode.
        Composer modifierComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(modifierComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
        Updater.set_impl_2(modifierComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);

        ComposeUiNode.Companion.KeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
        // The key hash is written only when the node is new or the remembered hash differs from
        // the current one, so an unchanged hash is not rewritten on every recomposition.
        boolean matchesCompositionKey = modifierComposer.getInserting() || !Intrinsics.areEqual(modifierComposer.rememberedValue(), hash);

        if (matchesCompositionKey) {
            ComposerHelper.updateKeyHash(hash, modifierComposer, hash, setKeyHash);
        }

        LambdaInvoker.invoke(flags >> 3 & 112, composable, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);

        // Content runs after the node is configured and before endNode, so the nodes it emits
        // become this node's children.
        content.invoke(composer, flags >> 9 & 14);
        // These end calls must keep their order: endNode closes the node started by
        // startReusableNode, and the group ends close the groups opened above, innermost first.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static final ComposableLambda wrapContent(Modifier modifier) {

        final Modifier wrapped = modifier;
        return ComposableLambdaKt.composableLambdaInstance(-1586257396, true, new ModifierContent(wrapped));
    }

    /**
     * Emits one node whose children come from content and which measures with measurePolicy as
     * given, with nothing remembered. Bit 2 of defaults means modifier was not supplied.
     */
    @Composable
    public static final void Layout(final Function2<? super Composer, ? super Integer, Unit> content, Modifier modifier, final MeasurePolicy measurePolicy, Composer composer, final int changed, int defaults) {

        composer.startReplaceableGroup(-1323940314);

        if ((defaults & 2) != 0) {
            modifier = Modifier.Companion;
        }
        int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion object = ComposeUiNode.Companion;

        object.getClass();

        LayoutNode.ulov function0 = ComposeUiNode.Companion.Constructor;

        ComposableLambda composable = wrapContent(modifier);

        // Moves bits 1 to 3 of changed into bits 10 to 12 beside the constant 6. For example,
        // changed 6 gives 3072|6 = 3078, and flags>>9 & 14 below hands 6 back to content. Bit 0 of
        // changed is dropped by the mask.
        int flags = changed << 9 & 7168 | 6;

        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        composer.startReusableNode();

        if (composer.getInserting()) {
            composer.createNode(function0);
        } else {
            composer.useNode();
        }


        Composer composer2 = Updater.constructor_impl(composer);
        Updater.set_impl_2(composer2, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
        Updater.set_impl_2(composer2, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
        ComposeUiNode.Companion.KeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;

        // The hash is written on insert, or when it no longer matches the remembered one.
        boolean matchesCompositionKey = composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash);

        if (matchesCompositionKey) {
            ComposerHelper.updateKeyHash(hash, composer2, hash, setKeyHash);
        }

        LambdaInvoker.invoke(flags >> 3 & 112, composable, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);

        // Content is emitted before endNode so that it becomes the node's children.
        content.invoke(composer, flags >> 9 & 14);

        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
    }

    /**
     * Emits a leaf node with no content, configured with measurePolicy and the materialized
     * modifier. Bit 1 of defaults means modifier was not supplied.
     */
    @Composable
    public static final void LayoutNodeHost(Modifier modifier, MeasurePolicy measurePolicy, Composer composer, final int changed, int defaults) {

        composer.startReplaceableGroup(544976794);

        if ((defaults & 1) != 0) {
            modifier = Modifier.Companion;
        }
        int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        // materialize expands composed modifiers in the current composition, so the node receives
        // a chain it can apply directly.
        Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

        ComposeUiNode.Companion object = ComposeUiNode.Companion;
        object.getClass();

        LayoutNode.ulov function0 = ComposeUiNode.Companion.Constructor;

        composer.startReplaceableGroup(1405779621);

        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }

        composer.startReusableNode();
        // Adapts the constructor to a plain Function0 for createNode by casting it and calling its
        // invoke.
        final class NodeConstructor extends Lambda implements Function0 {

            final LayoutNode.ulov constructor;

            public NodeConstructor(LayoutNode.ulov constructor) {
                super(0);

                this.constructor = constructor;
            }

            @Override
            public final Object invoke() {
                return ((Function0) constructor).invoke();
            }
        }

        if (composer.getInserting()) {
            composer.createNode(new NodeConstructor(function0));
        } else {
            composer.useNode();
        }

        Composer composer3 = Updater.constructor_impl(composer);
        Updater.set_impl_2(composer3, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
        Updater.set_impl_2(composer3, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
        // Unlike ListLayout and Layout, this writes the modifier straight onto the node instead of
        // running it through a wrapContent lambda.
        Updater.set_impl_2(composer3, materialized, ComposeUiNode.Companion.SetModifier);
        ComposeUiNode.Companion.KeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;

        boolean matchesCompositionKey = composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), hash);

        if (matchesCompositionKey) {
            ComposerHelper.updateKeyHash(hash, composer3, hash, setKeyHash);
        }

        // endNode closes the node, then two group ends match the two replaceable groups opened
        // above.
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * Emits a node with content, measurePolicy and a materialized modifier inside a restart group,
     * so it can be skipped when nothing changed and recomposed alone later. Bits 1, 2 and 4 of
     * defaults mark modifier, content and measurePolicy as defaults in the change flags, though
     * only modifier is replaced.
     */
    @Composable
    public static final void MultiMeasureLayout(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, MeasurePolicy measurePolicy, Composer composer, final int changed, final int defaults) {

        final Function2<? super Composer, ? super Integer, Unit> content2 = content;
        final MeasurePolicy measurePolicy2 = measurePolicy;

        Composer restartComposer = composer.startRestartGroup(1949933075);
        int modifierDefault = defaults & 0x1;

        // Builds change flags with three bits per argument: modifier in bits 1 to 3, content in
        // bits 4 to 6 and measurePolicy in bits 7 to 9. A default argument counts as static (6, 48
        // or 384). When the caller gave no state for a slot, the composer is asked, giving 4, 32
        // or 256 if the value changed and 2, 16 or 128 if it did not.
        int changed2 = modifierDefault != 0 ? changed | 6 : ((changed & 14) == 0) ? changed | (restartComposer.changed(modifier) ? 4 : 2) : changed;

        if ((defaults & 2) != 0) {

            changed2 |= 48;

        } else if ((changed & 112) == 0) {
            changed2 |= (restartComposer.changedInstance(content2)) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {

            changed2 |= 384;

        } else if ((changed & 896) == 0) {
            changed2 |= (restartComposer.changed(measurePolicy2)) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and the low two bits of each slot, and 146 means all three are
        // unchanged with bit 0 clear. For example, 2|16|128 = 146 allows skipping. A changed
        // measurePolicy gives 2|16|256, and 274 & 731 = 18, so the body runs. A defaulted modifier
        // contributes 6 & 731 = 2, the same as an unchanged one.
        if ((changed2 & 731) != 146 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // Start and end tracing are guarded by the same check, so each start gets its end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1949933075, changed2, -1, "androidx.compose.ui.layout.MultiMeasureLayout (Layout.kt:246)");
            }
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            Modifier materialized = ComposedModifierKt.materialize(restartComposer, modifier);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            LayoutNode.ulov getConstructor = LayoutNode.ljyglj;
            // Moves content's slot from bits 4 to 6 up to bits 7 to 9. Below, flags>>6 & 14 brings
            // it down to bits 1 to 3: 32 becomes 256, then 4, so content sees its own change
            // state.
            int flags = changed2 << 3 & 896 | 6;
            restartComposer.startReplaceableGroup(-692256719);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(getConstructor);
            } else {
                restartComposer.useNode();
            }

            Composer composer2 = Updater.constructor_impl(restartComposer);

            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            companion.getClass();

            Updater.set_impl_2(composer2, measurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy);
            Updater.set_impl_2(composer2, currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
            // NodeInitializer sets the node's ia field to true, applied after the composition
            // locals and before the modifier.
            Updater.init_impl(composer2, NodeInitializer.INSTANCE);
            Updater.set_impl_2(composer2, materialized, ComposeUiNode.Companion.SetModifier);
            ComposeUiNode.Companion.KeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;

            boolean matchesCompositionKey = composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash);

            if (matchesCompositionKey) {
                ComposerHelper.updateKeyHash(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setKeyHash);
            }

            content2.invoke(restartComposer, flags >> 6 & 14);
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer jumps past this group and leaves the existing node and
            // its children as they were.
            restartComposer.skipToGroupEnd();
        }
        // Captures modifier after any default was applied, so a restart reuses the same value.
        final Modifier modifier3 = modifier;
        // endRestartGroup returns null when no restart scope is needed, and then nothing is
        // registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();

        if (updateScope != null) {
            // Recomposes this layout with the same arguments
            final class RestartLambda extends Lambda implements Function2 {

                public RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object int0) {

                    Composer composer3 = (Composer) composerObject;

                    ((Number) int0).intValue();
                    // Re-enters with the original arguments and defaults, passing changed with bit
                    // 0 set through updateChangedFlags. The int passed to invoke is read and
                    // ignored.
                    LayoutComposables.MultiMeasureLayout(modifier3, content2, measurePolicy2, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);

                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new RestartLambda());
        }
    }
}
