/*
 * Draws loading indicators with Jetpack Compose. DashRing paints a faint full circle plus an arc
 * whose start angle spins and whose length grows and shrinks; both animations come from one
 * infinite transition and are read inside the Canvas draw lambda. ZxtvLoader centres a default
 * DashRing in a full-size Box and Column, and ZxtvLoaderInline puts a thinner ring at the start of
 * a Row. Both add a spacer and a caption only when text is non-null. Each function follows the
 * Compose calling convention: per-parameter change bits in changed, a defaultFlags mask for
 * omitted arguments, and a restart lambda that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZxtvLoaderKt {

    /**
     * Default DashRing colour, used when bit 4 of its defaultFlags is set.
     */
    public static final long WHITE = ColorKt.Color(4294967295L);

    /**
     * Rotating ring: a faint full circle with an animated arc drawn on top of it.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void DashRing(Modifier modifier, float size, long color, float strokeWidth, Composer composerKt, int changed, int defaultFlags) {
        // Opens the restart group for this function. Both the skip branch and the recompose branch
        // reach the endRestartGroup call below.
        composerKt = composerKt.startRestartGroup(359118994);
        // In defaultFlags, bit 1 marks an omitted modifier, 2 an omitted size, 4 an omitted color
        // and 8 an omitted strokeWidth. Each omitted argument is replaced by its default further
        // down.
        int registryAdapter = defaultFlags & 1;
        Modifier currentModifier = modifier;
        // Each parameter owns three bits of changed, starting at value 2. Within a slot, the low
        // bit alone means same, the middle bit alone means different, and both mean static. For
        // modifier (mask 14), 0 means unknown, so the composer compares it with the stored value
        // and records 4 (different) or 2 (same). An omitted modifier is marked 6, static.
        int dirty = registryAdapter != 0 ? changed | 6 : (changed & 14) == 0 ? changed | (composerKt.changed(modifier) ? 4 : 2) : changed;
        if ((defaultFlags & 2) != 0) {
            // An omitted size is static (48 in the 16/32/64 slot). If the caller gave no
            // information, size is compared, giving 32 or 16.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerKt.changed(size) ? 32 : 16;
        }
        // Same pattern for color in mask 896 and strokeWidth in mask 7168.
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerKt.changed(color) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerKt.changed(strokeWidth) ? 2048 : 1024;
        }
        // Mask 5851 keeps the force bit plus the low and high bit of each slot. The result equals
        // 1170 only with no force bit and every slot same (2, 16, 128, 1024) or static, because
        // static shares the low bit. For example, a different size sets 32, which the mask drops,
        // so that slot contributes 0 instead of 16 and the ring recomposes.
        if ((dirty & 5851) != 1170 || !composerKt.getSkipping()) {
            // Defaults are resolved only on this path. The restart lambda may capture unresolved
            // values, but it also passes defaultFlags, so the same defaults are applied again.
            if (registryAdapter != 0) {
                currentModifier = Modifier.Companion;
            }
            if ((defaultFlags & 2) != 0) {
                size = 48;
            }
            if ((defaultFlags & 4) != 0) {
                color = WHITE;
            }
            if ((defaultFlags & 8) != 0) {
                strokeWidth = 3.0f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(359118994, dirty, -1, "com.zallafen.iptv.core.designsystem.component.DashRing (ZxtvLoader.kt:47)");
            }
            // One remembered infinite transition owns both animated values below. They keep
            // running as long as DashRing stays in the composition.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("dash-ring", composerKt, 6, 0);
            InfiniteRepeatableSpec rotationSpec = AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(2000, 0, EasingKt.getLinearEasing(), 2), RepeatMode.Restart, 0L, 4);
            // The start angle runs linearly from 0 to 360 over 2000 ms and then restarts. The arc
            // therefore turns one full circle per cycle without reversing.
            State rotation = InfiniteTransitionKt.animateFloat(transition, 0.0f, 360.0f, rotationSpec, "rotation", composerKt, 29112, 0);
            // The arc length moves between 24 and 270 degrees over 750 ms, then back again
            // (Reverse). One grow or shrink phase is 750 ms while one full turn is 2000 ms.
            State sweep = InfiniteTransitionKt.animateFloat(transition, 24.0f, 270.0f, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(750, 0, EasingKt.getLinearEasing(), 2), RepeatMode.Reverse, 0L, 4), "sweep", composerKt, 29112, 0);
            // Only the outer size goes into the modifier. The drawing adapts to whatever bounds
            // the Canvas gets, through minDimension.
            Modifier ringModifier = SizeKt.size(currentModifier, size);
            // Copies captured by the draw lambda. rotation and sweep are captured as State objects
            // and read at draw time, so animation frames redraw the canvas without a new lambda.
            final float ringStroke = strokeWidth;
            final long ringColor = color;
            final class DashRingCanvas extends Lambda implements Function1 {
                public DashRingCanvas() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o1) {
                    DrawScope scope = (DrawScope) o1;
                    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                    float strokePx = DrawScopes.toPx(scope, ringStroke);
                    // The diameter is reduced by one stroke width and the arc is offset by half a
                    // stroke, because a stroke is centred on its path. Example: a 48 px canvas
                    // with a 3 px stroke gives a 45 px arc at (1.5, 1.5), whose outer edge reaches
                    // exactly 0 and 48. On a non-square canvas the ring stays circular and sits at
                    // the top-left.
                    float diameter = DrawScopes.minDimension(scope) - strokePx;
                    float halfStroke = strokePx / 2.0f;
                    long offset = OffsetKt.Offset(halfStroke, halfStroke);
                    long size = androidx.compose.ui.geometry.SizeKt.Size(diameter, diameter);
                    // Background track: the ring colour passed through withAlpha with 0.1, swept a
                    // full 360 degrees. It is drawn first so the moving arc paints over it.
                    long color = ColorPalette.withAlpha(ringColor, 0.1f);
                    Stroke stroke = DrawScopes.stroke(strokePx, 1);
                    DrawScopes.drawArc(scope, color, 0.0f, 360.0f, offset, size, 1.0f, stroke, null, 3);
                    // Foreground arc: its start comes from rotation and its length from sweep,
                    // both read on each draw.
                    DrawScopes.drawArc(
                            scope, ringColor,
                            ((Number) rotation.getValue()).floatValue(),
                            ((Number) sweep.getValue()).floatValue(),
                            offset,
                            size,
                            1.0f,
                            DrawScopes.stroke(strokePx, 1),
                            null,
                            3
                    );
                    return Unit.INSTANCE;
                }
            }
            composerKt.startReplaceableGroup(-1412951863);
            // The bit tests detect a different strokeWidth (2048) or a different color (256). size
            // is left out because it only feeds the modifier. The non-short-circuit | makes every
            // composer.changed call run each time, which keeps the stored slots for rotation and
            // sweep in step.
            boolean inputsChanged = (dirty & 7168) == 2048 | (dirty & 896) == 256 | composerKt.changed(rotation) | composerKt.changed(sweep);
            Object rememberedValue = composerKt.rememberedValue();
            // A new draw lambda is built on first composition (empty slot) or when one of those
            // inputs changed. Otherwise the remembered lambda is reused.
            if (inputsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DashRingCanvas();
                composerKt.updateRememberedValue(rememberedValue);
            }
            composerKt.endReplaceableGroup();
            CanvasKt.Canvas(ringModifier, (Function1) rememberedValue, composerKt, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output, and the restart scope below is still registered.
            composerKt.skipToGroupEnd();
        }
        // endRestartGroup may return null, in which case no restart lambda is set. Otherwise the
        // scope gets a lambda that calls DashRing again.
        ScopeUpdateScope endRestartGroup = composerKt.endRestartGroup();
        if (endRestartGroup != null) {
            final long finalColor = color;
            final float finalSize = size;
            final float finalStrokeWidth = strokeWidth;
            final Modifier finalModifier = currentModifier;
            final class DashRingContent extends Lambda implements Function2 {
                public DashRingContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer composer2 = (Composer) o1;
                    ((Number) o2).intValue();
                    ZxtvLoaderKt.DashRing(finalModifier, finalSize, finalColor, finalStrokeWidth, composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new DashRingContent());
        }
    }

    /**
     * Full-size centered loader: a {@link #DashRing} with an optional caption below it.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ZxtvLoader(Modifier modifier, String text, Composer composerKt, int changed, int defaultFlags) {
        composerKt = composerKt.startRestartGroup(-1595749127);
        int registryAdapter = defaultFlags & 1;
        Modifier currentModifier = modifier;
        // Same encoding as DashRing for two parameters: modifier in mask 14 and text in mask 112.
        int dirty = registryAdapter != 0 ? changed | 6 : (changed & 14) == 0 ? changed | (composerKt.changed(modifier) ? 4 : 2) : changed;
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerKt.changed(text) ? 32 : 16;
        }
        // Skips only when the force bit is clear, both slots are same or static (dirty & 91 equals
        // 18), and the composer allows skipping.
        if (!(((dirty & 91) != 18) || !composerKt.getSkipping())) {
            composerKt.skipToGroupEnd();
        } else {
            Modifier emptyModifier = Modifier.Companion;
            if (registryAdapter != 0) {
                currentModifier = emptyModifier;
            }
            if ((defaultFlags & 2) != 0) {
                // An omitted caption becomes null, which removes the spacer and text below.
                text = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1595749127, dirty, -1, "com.zallafen.iptv.core.designsystem.component.ZxtvLoader (ZxtvLoader.kt:103)");
            }
            // The caller's modifier goes on the outer Box, which fills the parent and centres its
            // content. The inner Column uses the plain Modifier, so it wraps just the ring and
            // caption.
            Modifier boxModifier = SizeKt.fillMaxSize(currentModifier, 1.0f);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            composerKt.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composerKt, 6);
            composerKt.startReplaceableGroup(-1323940314);
            // The composite key hash and current locals are read before the node is created, so
            // they can be written into it.
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerKt, 0);
            CompositionLocalMap currentCompositionLocalMap = composerKt.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda wrapContent = LayoutKt.modifierMaterializerOf(boxModifier);
            // Layout nodes need a UI applier; any other applier fails here.
            if (!(composerKt.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerKt.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node at
            // this position is reused.
            if (composerKt.getInserting()) {
                composerKt.createNode(nodeFactory);
            } else {
                composerKt.useNode();
            }
            Composer constructor = Updater.constructor_impl(composerKt);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(constructor, boxPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(constructor, currentCompositionLocalMap, setLocalMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged node is not rewritten.
            if (constructor.getInserting() || !Intrinsics.areEqual(constructor.rememberedValue(), compoundKeyHash)) {
                CompositeKeyHashes.update(compoundKeyHash, constructor, compoundKeyHash, setKeyHash);
            }
            ContentMaterializer.materialize(0, wrapContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerKt)), composerKt, 2058660585);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getCenter();
            composerKt.startReplaceableGroup(-483455358);
            // 54 is 6 plus 48, marking both arrangement and alignment as static.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composerKt, 54);
            composerKt.startReplaceableGroup(-1323940314);
            int compoundKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerKt, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerKt.getCurrentCompositionLocalMap();
            ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(emptyModifier);
            if (!(composerKt.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerKt.startReusableNode();
            if (composerKt.getInserting()) {
                composerKt.createNode(nodeFactory);
            } else {
                composerKt.useNode();
            }
            Composer columnComposer = NodeUpdates.setPolicyAndLocals(composerKt, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), compoundKeyHash2)) {
                CompositeKeyHashes.update(compoundKeyHash2, columnComposer, compoundKeyHash2, setKeyHash);
            }
            ContentMaterializer.materialize(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerKt)), composerKt, 2058660585);
            // changed 0 with defaultFlags 15 (all four bits) gives DashRing its defaults: the
            // plain modifier, size 48, WHITE and stroke 3.
            DashRing(null, 0.0f, 0L, 0.0f, composerKt, 0, 15);
            // This group wraps the conditional caption, so the slots around it line up the same
            // way whether text is null or not.
            composerKt.startReplaceableGroup(-1867795909);
            if (text != null) {
                // A 12-unit vertical gap between ring and caption. Flags 6 mark the modifier
                // static.
                SpacerKt.Spacer(SizeKt.height(emptyModifier, 12), composerKt, 6);
                // dirty >> 3 & 14 moves text's change bits from mask 112 into the first slot of
                // the text call. 3456 (384 + 3072) marks the colour and font-size arguments as
                // static.
                TextComponent.text(
                        text,
                        null,
                        ColorPalette.withAlpha(ColorPalette.WHITE, 0.7f),
                        TextUnitKt.getSp(13),
                        null,
                        null,
                        null,
                        0,
                        null,
                        new TextAlignment(3),
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerKt,
                        dirty >> 3 & 14 | 3456,
                        0,
                        130546
                );
            }
            // These calls close, innermost first, the caption group, the Column's groups and node,
            // then the Box's. Each must pair with an earlier start, or the slot table goes out of
            // balance.
            composerKt.endReplaceableGroup();
            composerKt.endReplaceableGroup();
            composerKt.endNode();
            composerKt.endReplaceableGroup();
            composerKt.endReplaceableGroup();
            composerKt.endReplaceableGroup();
            composerKt.endNode();
            composerKt.endReplaceableGroup();
            composerKt.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composerKt.endRestartGroup();
        if (endRestartGroup != null) {
            final String finalText = text;
            final Modifier finalModifier = currentModifier;
            final class ZxtvLoaderContent extends Lambda implements Function2 {
                public ZxtvLoaderContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o2) {
                    Composer composer2 = (Composer) o;
                    ((Number) o2).intValue();
                    // Same restart rule as DashRing: force bit set, defaultFlags unchanged.
                    ZxtvLoaderKt.ZxtvLoader(finalModifier, finalText, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ZxtvLoaderContent());
        }
    }

    /**
     * Row with a small {@link #DashRing} and an optional caption next to it.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ZxtvLoaderInline(Modifier modifier, String text, float size, Composer composerKt, int changed, int defaultFlags) {
        composerKt = composerKt.startRestartGroup(-1581816742);
        int registryAdapter = defaultFlags & 1;
        Modifier currentModifier = modifier;
        // Three parameters here: modifier (14), text (112) and size (896).
        int dirty = registryAdapter != 0 ? changed | 6 : (changed & 14) == 0 ? changed | (composerKt.changed(modifier) ? 4 : 2) : changed;
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerKt.changed(text) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerKt.changed(size) ? 256 : 128;
        }
        // Same skip rule as ZxtvLoader, applied to modifier, text and size.
        if (!(((dirty & 731) != 146) || !composerKt.getSkipping())) {
            composerKt.skipToGroupEnd();
        } else {
            Modifier emptyModifier = Modifier.Companion;
            if (registryAdapter != 0) {
                currentModifier = emptyModifier;
            }
            if ((defaultFlags & 2) != 0) {
                text = null;
            }
            if ((defaultFlags & 4) != 0) {
                // An omitted size becomes 64 here, not DashRing's own default of 48.
                size = 64;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1581816742, dirty, -1, "com.zallafen.iptv.core.designsystem.component.ZxtvLoaderInline (ZxtvLoader.kt:129)");
            }
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // rowFlags keeps only the modifier bits and adds 384. After >> 3, i2 & 112 is always
            // 48 and i2 & 14 is always 0, so rowMeasurePolicy gets 48: vertical alignment static,
            // arrangement unknown.
            int rowFlags = (dirty & 14) | 384;
            composerKt.startReplaceableGroup(693286680);
            Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
            int i2 = rowFlags >> 3;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composerKt, i2 & 112 | i2 & 14);
            composerKt.startReplaceableGroup(-1323940314);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerKt, 0);
            CompositionLocalMap currentCompositionLocalMap = composerKt.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Unlike ZxtvLoader, the caller's modifier goes straight on the Row, with no
            // fillMaxSize.
            ComposableLambda wrapContent = LayoutKt.modifierMaterializerOf(currentModifier);
            // The value passed below as contentFlags >> 3 & 112 is 0 for every dirty. The
            // surviving bits sit in 7168 and 6, which shift to 896 and 0.
            int contentFlags = (rowFlags << 3 & 112) << 9 & 7168 | 6;
            if (!(composerKt.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerKt.startReusableNode();
            if (composerKt.getInserting()) {
                composerKt.createNode(nodeFactory);
            } else {
                composerKt.useNode();
            }
            Composer constructor = Updater.constructor_impl(composerKt);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(constructor, rowPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(constructor, currentCompositionLocalMap, setLocalMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (constructor.getInserting() || !Intrinsics.areEqual(constructor.rememberedValue(), compoundKeyHash)) {
                CompositeKeyHashes.update(compoundKeyHash, constructor, compoundKeyHash, setKeyHash);
            }
            ContentMaterializer.materialize(contentFlags >> 3 & 112, wrapContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerKt)), composerKt, 2058660585);
            // Size's change bits move into DashRing's size slot, and stroke 2 is passed as static
            // (3072). defaultFlags 5 leaves modifier and colour at their defaults.
            DashRing(null, size, 0L, 2, composerKt, dirty >> 3 & 112 | 3072, 5);
            composerKt.startReplaceableGroup(982639236);
            if (text != null) {
                // An 8-unit horizontal gap between ring and caption.
                SpacerKt.Spacer(SizeKt.width(emptyModifier, 8), composerKt, 6);
                // Same caption styling as ZxtvLoader, but the alignment argument is null. The
                // default mask 131058 differs from 130546 only by 512, the default bit of the
                // tenth argument, so alignment falls back to the text call's default.
                TextComponent.text(
                        text,
                        null,
                        ColorPalette.withAlpha(ColorPalette.WHITE, 0.7f),
                        TextUnitKt.getSp(13),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerKt,
                        dirty >> 3 & 14 | 3456,
                        0,
                        131058
                );
            }
            // Closes, in reverse order, everything opened since the restart group: the caption
            // group, the Row's groups and its node.
            composerKt.endReplaceableGroup();
            composerKt.endReplaceableGroup();
            composerKt.endNode();
            composerKt.endReplaceableGroup();
            composerKt.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composerKt.endRestartGroup();
        if (endRestartGroup != null) {
            final String finalText = text;
            final float finalSize = size;
            final Modifier finalModifier = currentModifier;
            final class ZxtvLoaderInlineContent extends Lambda implements Function2 {
                public ZxtvLoaderInlineContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer composer2 = (Composer) o1;
                    ((Number) o2).intValue();
                    // Re-invokes with the captured arguments, the force bit set and the original
                    // defaultFlags.
                    ZxtvLoaderKt.ZxtvLoaderInline(
                            finalModifier,
                            finalText,
                            finalSize,
                            composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaultFlags
                    );
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ZxtvLoaderInlineContent());
        }
    }
}
