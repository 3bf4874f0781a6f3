/*
 * Shows a full-screen "no internet" overlay that fades and scales in while visible is true and
 * fades and scales out when it turns false. NoInternetPopup reads the changed and defaults bit
 * masks to decide whether any input differs. If one does, it hands the PopupContent lambda to
 * AnimatedVisibility; otherwise it skips to the end of its group. PopupContent emits nested layout
 * nodes: a dimmed box, a rounded card column, a pulsing icon box, then the title, the message and
 * a clickable retry row that calls onRetry, with each layout's groups closed in reverse order at
 * the end. Text comes from the composition-local string table, the icon vector is cached in a
 * static field after its first build, and RestartScope re-invokes the function with the same
 * arguments when its scope recomposes.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.FocusableKt;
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
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoInternetPopupKt {
    /**
     * Composes the popup: visible drives the animation, onRetry runs when the retry row is
     * clicked, and modifier applies to the outer overlay. The modifier becomes Modifier.Companion
     * when bit value 4 of defaults is set. changed carries the caller's change state, three bits
     * per parameter.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void NoInternetPopup(final boolean visible, final Function0<Unit> onRetry, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        final Modifier finalModifier;
        Modifier resolvedModifier;
        // Slot value for visible when the composer reports it unchanged; it is raised to 4 below
        // when changed(visible) returns true.
        int visibleBits = 2;
        Intrinsics.checkNotNullParameter(onRetry, "onRetry");
        Composer startRestartGroup = composer.startRestartGroup(-1709128420);
        // Each parameter owns a three-bit slot in changed and dirty: visible under mask 14,
        // onRetry under 112 and modifier under 896. A nonzero slot means the caller already knows
        // the state, so changed() is only asked when the slot is zero.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            if (startRestartGroup.changed(visible)) {
                visibleBits = 4;
            }
            dirty = changed | visibleBits;
        } else {
            dirty = changed;
        }
        // onRetry is compared by instance, so a new lambda object on each recomposition marks its
        // slot 32, while the same object gives 16.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(onRetry) ? 32 : 16;
        }
        // When the modifier's default bit is set, its slot is fixed at 384; the real default is
        // only substituted after the skip test.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 896) == 0) {
            resolvedModifier = modifier;
            dirty |= startRestartGroup.changed(resolvedModifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Skips only when dirty masked with 731 is exactly 146, meaning every slot reads "same"
        // (2, 16, 128) with bit 0 clear, and the composer allows skipping. Example: visible flips,
        // its slot becomes 4, and 4|16|128 masked gives 144 rather than 146, so the body runs.
        if ((dirty & 731) != 146 || !startRestartGroup.getSkipping()) {
            if ((defaults & 4) != 0) {
                // The empty Modifier is substituted only here, so the skip test sees the caller's
                // argument, and the restart lambda can pass the same defaults again.
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1709128420, dirty, -1, "com.zallafen.iptv.core.designsystem.component.NoInternetPopup (NoInternetPopup.kt:55)");
            }
            // Reads the app string table from the composition local; PopupContent captures it for
            // the title, message and retry label.
            final StringResources strings = startRestartGroup.consume(CompositionLocalHolder2.getLocalAppStrings());
            // Captured copy of the resolved modifier; PopupContent applies it only to the outer
            // overlay, not to the card or any inner node.
            final Modifier contentModifier = resolvedModifier;
            // Body handed to AnimatedVisibility; it is invoked with the visibility scope whenever
            // the animated content composes.
            final class PopupContent extends Lambda implements Function3 {
                public PopupContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object scope, Object composerArg, Object changedArg) {
                    content((AnimatedVisibilityScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Emits the overlay tree. Each layout follows one pattern: get a measure policy,
                 * open groups, create or reuse the node, push the policy, locals and key hash,
                 * then materialize the modifier. The end of this method closes those groups in
                 * reverse order.
                 */
                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void content(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1355890676, changed, -1, "com.zallafen.iptv.core.designsystem.component.NoInternetPopup.<anonymous> (NoInternetPopup.kt:62)");
                    }
                    // Full-screen dimmed overlay.
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // The caller's modifier comes first in the chain, so anything it sets applies
                    // before the full-size fill.
                    Modifier overlaySize = contentModifier.then(fillMaxSize);
                    long black = ColorPalette.BLACK;
                    // Scrim is black at 85% alpha, painted over the whole area with the rectangle
                    // shape.
                    long scrimColor = ColorPalette.withAlpha(black, 0.85F);
                    Shape rectangle = RectangleShapeKt.getRectangleShape();
                    Modifier overlay = BackgroundKt.background(overlaySize, scrimColor, rectangle);
                    Alignment center = Alignment.Companion.getCenter();
                    composer.startReplaceableGroup(733328855);
                    // Box policy that centres its child, the card; false means the child does not
                    // receive the box's minimum constraints.
                    MeasurePolicy overlayPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    // Key hash and locals are read before the node is created, so they describe
                    // this call site's position.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    ComposableLambda wrapContent = LayoutKt.modifierMaterializerOf(overlay);
                    // Fails through invalidApplier if the composer is not driving an Applier,
                    // because the node calls below need one.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // The first composition creates the layout node; later ones reuse the node
                    // already at this position.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl = Updater.constructor_impl(composer);
                    Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set_impl_2(constructor_impl, overlayPolicy, setMeasurePolicy);
                    Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, setLocals);
                    Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Writes the key hash only on insert or when the remembered value differs, so
                    // unchanged recompositions skip the update.
                    if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                        CompositeKeyHashes.update(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setKeyHash);
                    }
                    // Materializes the overlay modifier chain for this node before its children
                    // compose.
                    ContentMaterializer.materialize(0, wrapContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // Rounded card holding the message.
                    Modifier.Companion base = Modifier.Companion;
                    // Card is a fixed 340 wide; its height follows its content.
                    Modifier cardWidth = SizeKt.width(base, 340);
                    float cardRadius = 28;
                    // The clip comes before the background so the fill follows the 28 rounded
                    // corners; the fill colour is a fixed literal.
                    Modifier cardBackground = BackgroundKt.background(ClipKt.clip(cardWidth, RoundedCornerShapeKt.RoundedCornerShape(cardRadius)), ColorKt.Color(3860076067L), rectangle);
                    float borderWidth = 1;
                    long white = ColorPalette.WHITE;
                    // Border uses the same 28 radius so it traces the clipped edge; it is white at
                    // 10% alpha, 1 wide.
                    Modifier cardBorder = Borders.border(cardBackground, borderWidth, ColorPalette.withAlpha(white, 0.1F), RoundedCornerShapeKt.RoundedCornerShape(cardRadius));
                    float contentPadding = 36;
                    // Padding is applied last, inside the background and border, so the 36 inset
                    // keeps the content away from the outline.
                    Modifier card = PaddingKt.padding(cardBorder, contentPadding);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    composer.startReplaceableGroup(-483455358);
                    // Column stacks its children top to bottom and centres each one horizontally.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    ComposableLambda wrapContent2 = LayoutKt.modifierMaterializerOf(card);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Pushes the column policy and locals into the node through the helper and
                    // returns the updater used for the key hash check below.
                    Composer constructor_impl2 = NodeUpdates.setPolicyAndLocals(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
                    if (constructor_impl2.getInserting() || !Intrinsics.areEqual(constructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                        CompositeKeyHashes.update(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, setKeyHash);
                    }
                    ContentMaterializer.materialize(0, wrapContent2, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // Pulsing circle behind the icon.
                    InfiniteTransition pulse = InfiniteTransitionKt.rememberInfiniteTransition("noPulse", composer, 6, 0);
                    Easing easing = EasingKt.getFastOutSlowInEasing();
                    // 1000 ms tween with fast-out-slow-in easing; with Reverse repeat, one pulse
                    // up and back takes 2000 ms.
                    TweenSpec pulseTween = AnimationSpecs.tween(1000, 0, easing, 2);
                    RepeatMode reverse = RepeatMode.Reverse;
                    // Scale runs from 1.0 to 1.15 and back. Reading the State value here makes
                    // this content recompose on each frame of the pulse.
                    State<Float> pulseScale = InfiniteTransitionKt.animateFloat(pulse, 1.0F, 1.15F, AnimationSpecs.infiniteRepeatable(pulseTween, reverse, 0L, 4), "ps", composer, 29112, 0);
                    // Glow alpha swings from 0.15 to 0.35 in step with the scale, using a second
                    // tween with identical timing.
                    State<Float> glowAlpha = InfiniteTransitionKt.animateFloat(pulse, 0.15F, 0.35F, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1000, 0, easing, 2), reverse, 0L, 4), "ga", composer, 29112, 0);
                    // Scale is applied after sizing, so at 1.15 the 80 circle draws at about 92
                    // without changing its layout size.
                    Modifier pulseSize = ScaleKt.scale(SizeKt.size(base, 80), ((Number) pulseScale.getValue()).floatValue());
                    Shape circle = RoundedCornerShapeKt.CircleShape;
                    Modifier pulseClip = ClipKt.clip(pulseSize, circle);
                    long alertColor = AppColors.ALERT;
                    // The fill uses the animated glow alpha, while the 2-wide circular border
                    // stays at a fixed 40% of the alert colour.
                    Modifier pulseCircle = Borders.border(BackgroundKt.background(pulseClip, ColorPalette.withAlpha(alertColor, ((Number) glowAlpha.getValue()).floatValue()), rectangle), 2, ColorPalette.withAlpha(alertColor, 0.4F), circle);
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy pulsePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    ComposableLambda wrapContent3 = LayoutKt.modifierMaterializerOf(pulseCircle);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl3 = NodeUpdates.setPolicyAndLocals(composer, pulsePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals);
                    if (constructor_impl3.getInserting() || !Intrinsics.areEqual(constructor_impl3.rememberedValue(), currentCompositeKeyHash3)) {
                        CompositeKeyHashes.update(currentCompositeKeyHash3, constructor_impl3, currentCompositeKeyHash3, setKeyHash);
                    }
                    ContentMaterializer.materialize(0, wrapContent3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // Builds the Wi-Fi-off icon once and caches it.
                    ImageVector wifiOff = WifiOffIcon.cached;
                    if (wifiOff == null) {
                        // Uses a 24 by 24 default size and viewport; the path below is drawn in
                        // that coordinate space.
                        ImageVector.Builder builder = VectorIcons.builder("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, false);
                        int fillType = VectorKt.getDefaultFillType();
                        // Solid black fill for the vector; alertColor is passed separately to the
                        // draw call below.
                        Brush fill = VectorIcons.solid(black);
                        // Four closed subpaths, each started by moveTo and ended by close.
                        PathBuilder path = new PathBuilder();
                        path.moveTo(22.99F, 9.0F);
                        path.curveTo(19.15F, 5.16F, 13.8F, 3.76F, 8.84F, 4.78F);
                        path.lineToRelative(2.52F, 2.52F);
                        path.curveToRelative(3.47F, -0.17F, 6.99F, 1.05F, 9.63F, 3.7F);
                        path.lineToRelative(2.0F, -2.0F);
                        path.close();
                        path.moveTo(18.99F, 13.0F);
                        path.curveToRelative(-1.29F, -1.29F, -2.84F, -2.13F, -4.49F, -2.56F);
                        path.lineToRelative(3.53F, 3.53F);
                        path.lineToRelative(0.96F, -0.97F);
                        path.close();
                        path.moveTo(2.0F, 3.05F);
                        path.lineTo(5.07F, 6.1F);
                        path.curveTo(3.6F, 6.82F, 2.22F, 7.78F, 1.0F, 9.0F);
                        path.lineToRelative(1.99F, 2.0F);
                        path.curveToRelative(1.24F, -1.24F, 2.67F, -2.16F, 4.2F, -2.77F);
                        path.lineToRelative(2.24F, 2.24F);
                        path.curveTo(7.81F, 10.89F, 6.27F, 11.73F, 5.0F, 13.0F);
                        path.horizontalLineToRelative(0.01F);
                        path.lineTo(6.99F, 15.0F);
                        path.curveToRelative(1.36F, -1.36F, 3.14F, -2.04F, 4.92F, -2.06F);
                        path.lineTo(18.98F, 20.0F);
                        path.lineToRelative(1.27F, -1.26F);
                        path.lineTo(3.29F, 1.79F);
                        path.lineTo(2.0F, 3.05F);
                        path.close();
                        path.moveTo(9.0F, 17.0F);
                        path.lineToRelative(3.0F, 3.0F);
                        path.lineToRelative(3.0F, -3.0F);
                        path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                        path.close();
                        VectorIcons.addPath(builder, path.getNodes(), fill);
                        wifiOff = builder.build();
                        WifiOffIcon.cached = wifiOff;
                    }
                    // Icon size reuses contentPadding (36), so changing the card padding also
                    // resizes the icon.
                    IconComponent.draw(wifiOff, null, SizeKt.size(base, contentPadding), alertColor, composer, 3504, 0);
                    // Closes the pulsing box, so the spacer and texts that follow sit in the
                    // column.
                    GroupEnds.endNode(composer);
                    // 24 gap between the icon circle and the title.
                    SpacerKt.Spacer(SizeKt.height(base, 24), composer, 6);
                    String title = strings.get("no_internet");
                    FontFamily headingFont = ThemedContentKt.getDisplayFontFamily();
                    // Title is white, 22 sp, in the display font family.
                    TextComponent.text(title, null, white, TextUnitKt.getSp(22), null, null, headingFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
                    float smallGap = 8;
                    SpacerKt.Spacer(SizeKt.height(base, smallGap), composer, 6);
                    String message = strings.get("no_internet_message");
                    FontFamily bodyFont = ThemedContentKt.getBodyFontFamily();
                    long messageSize = TextUnitKt.getSp(13);
                    long messageColor = ColorPalette.withAlpha(white, 0.45F);
                    long messageLineHeight = TextUnitKt.getSp(18);
                    // Message is white at 45% alpha, 13 sp with an 18 sp line height, in the body
                    // font, using the alignment value passed.
                    TextComponent.text(message, null, messageColor, messageSize, null, null, bodyFont, 0L, null, new TextAlignment(3), messageLineHeight, 0, false, 0, 0, null, null, composer, 1576320, 6, 129458);
                    // This spacer reuses cardRadius, giving a 28 gap before the button; changing
                    // the corner radius changes this gap too.
                    SpacerKt.Spacer(SizeKt.height(base, cardRadius), composer, 6);
                    // Clickable retry button.
                    float buttonRadius = 14;
                    // Rounding is set on the clip and again on the border so both follow the 14
                    // radius.
                    Modifier buttonClip = ClipKt.clip(base, RoundedCornerShapeKt.RoundedCornerShape(buttonRadius));
                    long actionColor = AppColors.ACTION;
                    // Chain order: clip, then background at 12% action colour, then a 1-wide
                    // border at 25%, then focusable, then clickable calling onRetry, then padding
                    // of 32 and 14. Padding sits inside clickable, so the whole padded area
                    // responds to clicks and focus.
                    Modifier button = PaddingKt.padding(ClickableKt.clickable(FocusableKt.focusable(Borders.border(BackgroundKt.background(buttonClip, ColorPalette.withAlpha(actionColor, 0.12F), rectangle), borderWidth, ColorPalette.withAlpha(actionColor, 0.25F), RoundedCornerShapeKt.RoundedCornerShape(buttonRadius)), true, null), onRetry), 32, buttonRadius);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal centerArrangement = Arrangement.INSTANCE.getCenter();
                    composer.startReplaceableGroup(693286680);
                    // Row centres its children on both axes.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(centerArrangement, centerVertically, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    ComposableLambda wrapContent4 = LayoutKt.modifierMaterializerOf(button);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl4 = NodeUpdates.setPolicyAndLocals(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap4, setLocals);
                    if (constructor_impl4.getInserting() || !Intrinsics.areEqual(constructor_impl4.rememberedValue(), currentCompositeKeyHash4)) {
                        CompositeKeyHashes.update(currentCompositeKeyHash4, constructor_impl4, currentCompositeKeyHash4, setKeyHash);
                    }
                    ContentMaterializer.materialize(0, wrapContent4, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // Leading glyph at 16 sp with the default colour.
                    TextComponent.text("🔄", null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                    // 8 gap between the glyph and the label, the same smallGap used above the
                    // message.
                    SpacerKt.Spacer(SizeKt.width(base, smallGap), composer, 6);
                    // Retry label uses the action colour, 15 sp, semibold, in the heading font.
                    TextComponent.text(strings.get("retry"), null, actionColor, TextUnitKt.getSp(15), null, FontWeight.Companion.getSemiBold(), headingFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
                    // Closing mirrors the opening: row, then column, then overlay, each ending its
                    // content group, node, key-hash group and layout group in that order.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
            // Enter fades in from 0 and scales in from 0.8 over 400 ms; exit fades out to 0 and
            // scales out to 0.8 over 300 ms. Only visible's slot is taken from dirty; the other
            // flag bits are fixed constants.
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, EnterExitTransitionKt.fadeIn(AnimationSpecs.tween(400, 0, null, 6), 0.0F).plus(EnterExitTransitions.scaleIn(AnimationSpecs.tween(400, 0, null, 6), 0.8F)), EnterExitTransitionKt.fadeOut(AnimationSpecs.tween(300, 0, null, 6), 0.0F).plus(EnterExitTransitions.scaleOut(AnimationSpecs.tween(300, 0, null, 6), 0.8F)), null, (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, 1355890676, true, new PopupContent()), startRestartGroup, (dirty & 14) | 196608 | 3072 | 384, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            finalModifier = resolvedModifier;
        } else {
            // Nothing changed, so the previous output stays, and the caller's modifier is recorded
            // as given.
            startRestartGroup.skipToGroupEnd();
            finalModifier = modifier;
        }
        // A null scope leaves nothing to register, so no restart lambda is attached.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // defaults is passed unchanged on restart, so a defaulted modifier resolves to the
            // empty Modifier again.
            final Modifier scopeModifier = finalModifier;
            final class RestartScope extends Lambda implements Function2 {
                public RestartScope() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Re-enters with the captured arguments. changed gets bit 0 set before going
                    // through updateChangedFlags, and bit 0 is part of the 731 skip mask.
                    NoInternetPopupKt.NoInternetPopup(visible, onRetry, scopeModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartScope());
        }
    }
}
