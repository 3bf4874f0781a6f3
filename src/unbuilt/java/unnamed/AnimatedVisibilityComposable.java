package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

public final class AnimatedVisibilityComposable extends ArityLambda implements ThreeArgFunction {
    public static final AnimatedVisibilityComposable Instance = new AnimatedVisibilityComposable(3);

    public AnimatedVisibilityComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        content((VisibilityScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
        return UnitResult.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(VisibilityScope receiver, Composer composer, int changed) {
        RuntimeChecks.checkNotNullParameter(receiver, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(475190193, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-1.<anonymous> (LiveScreen.kt:480)");
        }
        androidx.compose.ui.vdok modifier = androidx.compose.foundation.layout.vdok.zoeukd(androidx.compose.foundation.layout.obltqeai.klgyny,
                0.0f, 0.0f, 0.0f, 40, 7);
        BoxAlignment boxAlignment = ((AlignmentSet.Companion) null).contentAlignment;
        // The group keys are fixed, so every pass matches the same slots.
        composer.startReplaceableGroup(733328855);
        LayoutPolicy measurePolicy = BoxMeasure.rememberMeasurePolicy(boxAlignment, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // The key hash and locals are read before the node starts, so they describe this call
        // site.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        NodeUpdaters.companion.getClass();
        obltqeai$ulov constructor = NodeUpdaters.Companion.Constructor;
        ComposableLambda wrapContent = LayoutComposables.wrapContent(modifier);
        // Node creation below needs an Applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created only while inserting. On recomposition the existing node is reused
        // through useNode.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composer2 = Updater.constructor_impl(composer);
        // The measure policy and the composition locals are applied to the node on every pass.
        Updater.set_impl_2(composer2, measurePolicy, NodeUpdaters.Companion.SetMeasurePolicy);
        Updater.set_impl_2(composer2, currentCompositionLocalMap, NodeUpdaters.Companion.SetCompositionLocalMap);
        NodeUpdaters$Companion$KeyHashSetter setKeyHash = NodeUpdaters.Companion.SetCompositeKeyHash;
        // The key hash is written only on insert or when the remembered hash differs, so an
        // unchanged position costs no update.
        if (composer2.getInserting() || !RuntimeChecks.areEqual(composer2.rememberedValue(), currentCompositeKeyHash)) {
            KeyHashUpdates.apply(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setKeyHash);
        }
        // The modifier content is materialized before the progress bar is emitted as the child.
        NodeContent.materialize(0, wrapContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        ProgressComposables.linearProgress(null, 0.0f, 0L, 0.0f, composer, 0, 15);
        if (TraceHelper.shouldEndTrace(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
