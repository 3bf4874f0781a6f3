/*
 * Draws the content of an animated-visibility block: a full-width box whose only child is a linear
 * progress indicator. The invoke bridge unboxes the scope, composer and change flags and calls
 * content. content opens two replaceable groups and creates or reuses one layout node. It then
 * writes the node's measure policy, composition locals and key hash, materializes the modifier and
 * emits the progress bar. ComposeSingletons wraps Instance under key 475190193, the same key
 * content passes to traceEventStart.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimatedVisibilityComposable extends Lambda implements Function3 {
    /**
     * Shared stateless instance; the 3 passed to the Lambda base is the arity of invoke.
     */
    public static final AnimatedVisibilityComposable Instance = new AnimatedVisibilityComposable(3);

    public AnimatedVisibilityComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        content((AnimatedVisibilityScope) arg1, (Composer) arg2, ((Number) arg3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(AnimatedVisibilityScope receiver, Composer composer, int changed) {
        // Fails at once if the receiver scope is null; the scope is not read after this check.
        Intrinsics.checkNotNullParameter(receiver, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(475190193, changed, -1, "com.zallafen.iptv.feature.live.impl.ComposableSingletons$LiveScreenKt.lambda-1.<anonymous> (LiveScreen.kt:480)");
        }
        // The modifier fills the parent's full width, and the padding call is applied on top of
        // that.
        Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, 40);
        Alignment boxAlignment = Alignment.Companion.getTopStart();
        composer.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda wrapContent = LayoutKt.modifierMaterializerOf(modifier);
        // Reports an invalid applier through the library helper before any node is created.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is built only while the composer is inserting; on recomposition the existing
        // node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composer2 = Updater.constructor_impl(composer);
        Updater.set_impl_2(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written on first insertion or when the remembered hash differs, so an
        // unchanged hash costs no node update.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHashes.update(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setKeyHash);
        }
        // Runs the modifier's materializer against the node before the child is emitted, so the
        // progress bar is placed inside this box.
        ContentMaterializer.materialize(0, wrapContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        ProgressComposables.linearProgress(null, composer, 0, 1);
        // traceEventEnd runs only when the group-closing helper returns true.
        if (ComposerGroups.endContentGroups(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
