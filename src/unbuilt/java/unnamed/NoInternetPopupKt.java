package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.obltqeai$ulov;

/**
 * Holds the overlay composable shown for the "no_internet" state, with a retry action.
 */
public final class NoInternetPopupKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void NoInternetPopup(final boolean visible, final NoArgFunction<VoidResult> onRetry, androidx.compose.ui.vdok modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        final androidx.compose.ui.vdok finalModifier;
        androidx.compose.ui.vdok resolvedModifier;
        // Starts as "unchanged" (2) and is raised to "changed" (4) only when the composer reports
        // a new value.
        int visibleBits = 2;
        ObjectChecks.checkNotNull(onRetry, "onRetry");
        Composer startRestartGroup = composer.startRestartGroup(-1709128420);
        // An omitted argument is marked static (6, 48, 384), so it is never compared.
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
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(onRetry) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 896) == 0) {
            resolvedModifier = modifier;
            dirty |= startRestartGroup.changed(resolvedModifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // 731 masks the force bit plus the low two bits of each slot; 146 = 2 | 16 | 128, meaning
        // all three are unchanged and not forced. Only then, with the composer allowing it, is the
        // body skipped.
        if ((dirty & 731) != 146 || !startRestartGroup.getSkipping()) {
            if ((defaults & 4) != 0) {
                // The default modifier is substituted only after the skip check, so the skip path
                // passes the caller's argument back unchanged.
                resolvedModifier = androidx.compose.ui.vdok.ulov.vdb;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1709128420, dirty, -1, "com.zallafen.iptv.core.designsystem.component.NoInternetPopup (NoInternetPopup.kt:55)");
            }
            // Strings are read once here and captured by the content lambda below.
            final StringResources strings = startRestartGroup.consume(CompositionLocalHolder2.getLocalAppStrings());
            final androidx.compose.ui.vdok contentModifier = resolvedModifier;
            // Content lambda for the animated visibility; arity 3 matches scope, composer and
            // changed flags.
            final class PopupContent extends ArityLambda implements ThreeArgFunction {
                public PopupContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object scope, Object composerArg, Object changedArg) {
                    content((VisibilityScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                    return VoidResult.INSTANCE;
                }

                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                public final void content(VisibilityScope animatedVisibilityScope, Composer composer, int changed) {
                    ObjectChecks.checkNotNull(animatedVisibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1355890676, changed, -1, "com.zallafen.iptv.core.designsystem.component.NoInternetPopup.<anonymous> (NoInternetPopup.kt:62)");
                    }
                    // Full-screen dimmed overlay.
                    FillElement fillMaxSize = androidx.compose.foundation.layout.obltqeai.klgyny;
                    // The caller's modifier goes on the full-size scrim, not on the card.
                    androidx.compose.ui.vdok overlaySize = contentModifier.obltqeai(fillMaxSize);
                    long black = ColorPalette.BLACK;
                    long scrimColor = ColorPalette.withAlpha(black, 0.85F);
                    Shapes.Rectangle rectangle = Shapes.RECTANGLE;
                    androidx.compose.ui.vdok overlay = androidx.compose.foundation.klgyny.vdb(overlaySize, scrimColor, rectangle);
                    Placement center = ((Alignments.Defaults) null).CENTER;
                    // Each layout follows the same order: open groups, resolve the measure policy,
                    // then create the node on first insert or reuse it afterwards. The order must
                    // match on every pass or slot lookups desync.
                    composer.startReplaceableGroup(733328855);
                    LayoutPolicy overlayPolicy = BoxLayout.measurePolicy(center, false, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    NodeOps.COMPANION.getClass();
                    obltqeai$ulov nodeConstructor = NodeOps.Companion.CONSTRUCTOR;
                    ComposableLambda wrapContent = LayoutComposables.wrapContent(overlay);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl = Updater.constructor_impl(composer);
                    NodeOps.Companion.PolicySetter setMeasurePolicy = NodeOps.Companion.SET_MEASURE_POLICY;
                    Updater.set_impl_2(constructor_impl, overlayPolicy, setMeasurePolicy);
                    NodeOps.Companion.LocalsSetter setLocals = NodeOps.Companion.SET_LOCALS;
                    Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, setLocals);
                    NodeOps.Companion.KeyHashSetter setKeyHash = NodeOps.Companion.SET_KEY_HASH;
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids a redundant write each recomposition.
                    if (constructor_impl.getInserting() || !ObjectChecks.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                        KeyHashUpdates.apply(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setKeyHash);
                    }
                    MaterializeHelper.apply(0, wrapContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // Rounded card holding the message.
                    androidx.compose.ui.vdok.ulov base = androidx.compose.ui.vdok.ulov.vdb;
                    // Card is fixed at 340 wide; height follows its content.
                    androidx.compose.ui.vdok cardWidth = androidx.compose.foundation.layout.obltqeai.rd(base, 340);
                    float cardRadius = 28;
                    // Clipping comes before the background, so the fill follows the rounded
                    // corners.
                    androidx.compose.ui.vdok cardBackground = androidx.compose.foundation.klgyny.vdb(Clipping.clip(cardWidth, CornerShapes.rounded(cardRadius)), ColorFactory.fromArgb(3860076067L), rectangle);
                    float borderWidth = 1;
                    long white = ColorPalette.WHITE;
                    androidx.compose.ui.vdok cardBorder = Borders.border(cardBackground, borderWidth, ColorPalette.withAlpha(white, 0.1F), CornerShapes.rounded(cardRadius));
                    float contentPadding = 36;
                    androidx.compose.ui.vdok card = androidx.compose.foundation.layout.vdok.dwc(cardBorder, contentPadding);
                    Placement.Horizontal centerHorizontally = ((Alignments.Defaults) null).CENTER_HORIZONTALLY;
                    composer.startReplaceableGroup(-483455358);
                    LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    ComposableLambda wrapContent2 = LayoutComposables.wrapContent(card);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl2 = NodeUpdates.apply(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
                    if (constructor_impl2.getInserting() || !ObjectChecks.areEqual(constructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                        KeyHashUpdates.apply(currentCompositeKeyHash2, constructor_impl2, currentCompositeKeyHash2, setKeyHash);
                    }
                    MaterializeHelper.apply(0, wrapContent2, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // Pulsing circle behind the icon.
                    LoopingTransition pulse = InfiniteTransitions.remember("noPulse", composer, 6, 0);
                    EasingCurve easing = Easings.SMOOTH;
                    TweenAnimationSpec pulseTween = AnimationSpecs.tween(1000, 0, easing, 2);
                    RepeatBehavior reverse = RepeatBehavior.Reverse;
                    State<Float> pulseScale = InfiniteTransitions.animateFloat(pulse, 1.0F, 1.15F, AnimationSpecs.infiniteRepeatable(pulseTween, reverse, 0L, 4), "ps", composer, 29112, 0);
                    State<Float> glowAlpha = InfiniteTransitions.animateFloat(pulse, 0.15F, 0.35F, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1000, 0, easing, 2), reverse, 0L, 4), "ga", composer, 29112, 0);
                    // Scale 1.0 to 1.15 on the 80 box swings its drawn size from 80 to 92.
                    androidx.compose.ui.vdok pulseSize = Transforms.scale(androidx.compose.foundation.layout.obltqeai.ivio(base, 80), ((Number) pulseScale.getValue()).floatValue());
                    RoundedShape circle = CornerShapes.CIRCLE;
                    androidx.compose.ui.vdok pulseClip = Clipping.clip(pulseSize, circle);
                    long alertColor = AppColors.ALERT;
                    androidx.compose.ui.vdok pulseCircle = Borders.border(androidx.compose.foundation.klgyny.vdb(pulseClip, ColorPalette.withAlpha(alertColor, ((Number) glowAlpha.getValue()).floatValue()), rectangle), 2, ColorPalette.withAlpha(alertColor, 0.4F), circle);
                    composer.startReplaceableGroup(733328855);
                    LayoutPolicy pulsePolicy = BoxLayout.measurePolicy(center, false, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    ComposableLambda wrapContent3 = LayoutComposables.wrapContent(pulseCircle);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl3 = NodeUpdates.apply(composer, pulsePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals);
                    if (constructor_impl3.getInserting() || !ObjectChecks.areEqual(constructor_impl3.rememberedValue(), currentCompositeKeyHash3)) {
                        KeyHashUpdates.apply(currentCompositeKeyHash3, constructor_impl3, currentCompositeKeyHash3, setKeyHash);
                    }
                    MaterializeHelper.apply(0, wrapContent3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // Builds the Wi-Fi-off icon once and caches it.
                    VectorIcon wifiOff = WifiOffIcon.cached;
                    if (wifiOff == null) {
                        // Path coordinates below are in a 24 x 24 viewport.
                        VectorIcon.Builder builder = new VectorIcon.Builder("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathDefaults.FILL_TYPE;
                        // The black path fill is replaced when drawn: the icon is tinted with
                        // alertColor.
                        SolidFill fill = new SolidFill(black);
                        PathCommands path = new PathCommands();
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
                        ((VectorIcon.Builder) null).addPath(builder, path.nodes, fill);
                        wifiOff = builder.build();
                        WifiOffIcon.cached = wifiOff;
                    }
                    // The icon size reuses contentPadding, so it is 36.
                    IconComponent.draw(wifiOff, null, androidx.compose.foundation.layout.obltqeai.ivio(base, contentPadding), alertColor, composer, 3504, 0);
                    // Closes the pulse box opened above; the icon is its only child.
                    NodeScopes.end(composer);
                    Spacers.spacer(androidx.compose.foundation.layout.obltqeai.dwc(base, 24), composer, 6);
                    String title = strings.get("no_internet");
                    FontChoice headingFont = TypographyKey.HEADING_FONT;
                    TextComponent.text(title, null, white, TextUnits.sp(22), null, null, headingFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576320, 0, 130994);
                    float smallGap = 8;
                    Spacers.spacer(androidx.compose.foundation.layout.obltqeai.dwc(base, smallGap), composer, 6);
                    String message = strings.get("no_internet_message");
                    FontChoice bodyFont = TypographyKey.BODY_FONT;
                    long messageSize = TextUnits.sp(13);
                    long messageColor = ColorPalette.withAlpha(white, 0.45F);
                    long messageLineHeight = TextUnits.sp(18);
                    TextComponent.text(message, null, messageColor, messageSize, null, null, bodyFont, 0L, null, new TextAlignment(3), messageLineHeight, 0, false, 0, 0, null, null, composer, 1576320, 6, 129458);
                    // Gap before the button reuses cardRadius, so it is 28.
                    Spacers.spacer(androidx.compose.foundation.layout.obltqeai.dwc(base, cardRadius), composer, 6);
                    // Clickable retry button.
                    float buttonRadius = 14;
                    androidx.compose.ui.vdok buttonClip = Clipping.clip(base, CornerShapes.rounded(buttonRadius));
                    long actionColor = AppColors.ACTION;
                    // Chain order: clip, then 12% fill, then border, then focus, then click
                    // calling onRetry, with padding applied inside the clickable area.
                    androidx.compose.ui.vdok button = androidx.compose.foundation.layout.vdok.ptrflnk(androidx.compose.foundation.lls.klgyny(FocusableKt.vdb(Borders.border(androidx.compose.foundation.klgyny.vdb(buttonClip, ColorPalette.withAlpha(actionColor, 0.12F), rectangle), borderWidth, ColorPalette.withAlpha(actionColor, 0.25F), CornerShapes.rounded(buttonRadius)), null, 3), false, onRetry, 7), 32, buttonRadius);
                    Placement.Vertical centerVertically = ((Alignments.Defaults) null).CENTER_VERTICALLY;
                    Arrangements.Horizontal centerArrangement = Arrangements.CENTER;
                    composer.startReplaceableGroup(693286680);
                    LayoutPolicy rowPolicy = RowLayout.measurePolicy(centerArrangement, centerVertically, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    ComposableLambda wrapContent4 = LayoutComposables.wrapContent(button);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer constructor_impl4 = NodeUpdates.apply(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap4, setLocals);
                    if (constructor_impl4.getInserting() || !ObjectChecks.areEqual(constructor_impl4.rememberedValue(), currentCompositeKeyHash4)) {
                        KeyHashUpdates.apply(currentCompositeKeyHash4, constructor_impl4, currentCompositeKeyHash4, setKeyHash);
                    }
                    MaterializeHelper.apply(0, wrapContent4, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    TextComponent.text("🔄", null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                    Spacers.spacer(androidx.compose.foundation.layout.obltqeai.rd(base, smallGap), composer, 6);
                    TextComponent.text(strings.get("retry"), null, actionColor, TextUnits.sp(15), null, Dispatcher2.EMPHASIS, headingFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
                    // These closes mirror the opens in reverse: row, then column, then overlay
                    // box. Each closes its materialize group, node, key-hash group and layout
                    // group. Reordering or dropping one corrupts the slot table.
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
            // Enter fades and scales up from 0.8 over 400 ms; exit fades and scales down to 0.8
            // over 300 ms. Only visible's change bits (dirty & 14) are forwarded; the other
            // constants mark the remaining arguments static.
            VisibilityAnimator.animatedVisibility(visible, null, androidx.compose.animation.ulov.dwc(AnimationSpecs.tween(400, 0, null, 6), 2).plus(androidx.compose.animation.ulov.jvegm(AnimationSpecs.tween(400, 0, null, 6), 0.8F)), androidx.compose.animation.ulov.ptrflnk(AnimationSpecs.tween(300, 0, null, 6), 2).plus(new ExitAnimationImpl(new TransitionParts(null, null, null, new ScaleParams(0.8F, Origins.CENTER, AnimationSpecs.tween(300, 0, null, 6)), false, null, 55))), null, (ThreeArgFunction) ComposableLambdaKt.composableLambda(startRestartGroup, 1355890676, true, new PopupContent()), startRestartGroup, (dirty & 14) | 196608 | 3072 | 384, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            finalModifier = resolvedModifier;
        } else {
            // Skipped: the previous output stays in place and the caller's modifier is kept for
            // the restart scope.
            startRestartGroup.skipToGroupEnd();
            finalModifier = modifier;
        }
        // Null when nothing read in this group can invalidate it; in that case no restart lambda
        // is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final androidx.compose.ui.vdok scopeModifier = finalModifier;
            final class RestartScope extends ArityLambda implements TwoArgFunction {
                public RestartScope() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets the force bit, so (dirty & 731) can never equal 146 and the
                    // restarted call always recomposes.
                    NoInternetPopupKt.NoInternetPopup(visible, onRetry, scopeModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return VoidResult.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartScope());
        }
    }
}
