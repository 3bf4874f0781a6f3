/*
 * Renders one cell of a lazy list by taking the string at index i of items and showing it as an
 * image inside a clipped, rounded box that scales up and changes its border while focused. One
 * remembered interaction tracker is shared by the focus state and the element's modifiers.
 * Clicking runs a remembered CategorySelectAction built from the string and keyProvider. invoke
 * only unboxes its four arguments and calls content.
 */
package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import java.util.List;

public final class SeriesItemContent extends Lambda implements QuadFunction {
    public final List items;
    public final Function1 keyProvider;

    public SeriesItemContent(List list, Function1 function1) {
        super(4);
        this.items = list;
        this.keyProvider = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        content((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void content(LazyItemScope items, int i, Composer composer, int i2) {
        int i3;
        String selectedCategory;
        // When the bits under mask 14 are clear, the change state of items is computed here,
        // giving 4 if the composer saw it change and 2 otherwise; mask 112 does the same for i
        // with 32 or 16.
        if ((i2 & 14) == 0) {
            i3 = i2 | (composer.changed(items) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 112) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146 and the composer allows
        // skipping, for example items unchanged (2) plus i unchanged (16) plus the 128 bit carried
        // in from i2.
        if ((i3 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        Object item = this.items.get(i);
        int scopeFlags = i3 & 14;
        selectedCategory = (String) item;
        // Remembered slots are read by position, so each start/end group pair and the order of
        // remembered reads must stay as they are.
        composer.startReplaceableGroup(271154099);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        Object obj = rememberedValue;
        if (rememberedValue == companion.getEmpty()) {
            obj = InteractionTrackers.rememberNew(composer);
        }
        InteractionTracker interactionTracker = (InteractionTracker) obj;
        composer.endReplaceableGroup();
        State<Boolean> focusedState = FocusStates.collectFocused(interactionTracker, composer, 6);
        // Focus moves the scale target between 1.0 and 1.05, so a focused cell grows by 5 percent.
        State<Float> scaleState = FloatAnimations.animateAsState(focusedState.getValue().booleanValue() ? 1.05f : 1.0f, null, 0.0f, "media", null,
                composer, 3072, 22);
        boolean booleanValue = focusedState.getValue().booleanValue();
        androidx.compose.ui.vdok.ulov modifierCompanion = androidx.compose.ui.vdok.ulov.vdb;
        androidx.compose.ui.vdok border;
        // Both branches draw a 2-wide border on a shape rounded by 6; focus switches it from the
        // idle border color to a gradient of two colors.
        if (booleanValue) {
            ColorPalette[] colors = new ColorPalette[2];
            long firstColor = ColorUtils.fromArgb(4294967295L);
            colors[0] = new ColorPalette(firstColor);
            long secondColor = ColorUtils.fromArgb(4294967295L);
            colors[1] = new ColorPalette(secondColor);
            Gradient gradient = Gradients.factory.create(ListUtils.listOf(colors), 0.0f, 14);
            RoundedShape shape = RoundedShapes.rounded(6);
            border = new BorderModifierNodeElement(2, gradient, shape);
        } else {
            border = Borders.border(modifierCompanion, 2, ColorPalette.idleBorder, RoundedShapes.rounded(6));
        }
        // Reading scaleState here rebuilds the chain as the animation runs; the chain applies the
        // 108 and 61 layout helpers, the scale, a rounded clip and the base color at 10 percent
        // alpha, then appends the border.
        androidx.compose.ui.vdok background = androidx.compose.foundation.klgyny.vdb(Clips.clip(Scales.scale(androidx.compose.foundation.layout.obltqeai.dwc(androidx.compose.foundation.layout.obltqeai.rd(modifierCompanion,
                108), 61), ((Number) scaleState.getValue()).floatValue()), RoundedShapes.rounded(6)), ColorPalette.withAlpha(ColorPalette.base, 0.1f),
                BackgroundShapes.standard).obltqeai(border);
        composer.startReplaceableGroup(271155605);
        Function1 function1 = this.keyProvider;
        // The non-short-circuit | makes both changed checks run on every pass, so the action is
        // rebuilt whenever keyProvider or the string changes.
        boolean changedInstance = composer.changedInstance(function1) | composer.changed(selectedCategory);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new com.zallafen.iptv.feature.series.impl.CategorySelectAction(selectedCategory, function1);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 onClick = (Function0) rememberedValue2;
        composer.endReplaceableGroup();
        // The same tracker is passed to both wrappers, so the focus state collected above follows
        // this element.
        androidx.compose.ui.vdok focusable = FocusableKt.vdb(androidx.compose.foundation.lls.vdb(background, interactionTracker, null, false,
                null, onClick, 28), interactionTracker, 1);
        composer.startReplaceableGroup(733328855);
        LayoutPolicy policy = BoxPolicies.rememberPolicy(((Alignments.Companion) null).defaultAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        obltqeai$ulov constructor = UiNodeOps.Companion.constructor;
        ComposableLambda boxContent = LayoutContents.modifierMaterializer(focusable);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created while inserting; otherwise the existing node at this position is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(nodeComposer, policy, UiNodeOps.Companion.setMeasurePolicy);
        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, UiNodeOps.Companion.setLocalMap);
        UiNodeOps.Companion.KeyHashSetter setKeyHash = UiNodeOps.Companion.setKeyHash;
        // The key hash is written only for a new node or when the remembered hash differs from the
        // current one, which avoids redundant updates.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHashes.update(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
        }
        ComposableCalls.invokeMaterialized(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer,
                2058660585);
        ContentScales.Defaults.Scale scale = ContentScales.Defaults.standard;
        // The flag argument includes scopeFlags >> 3 & 14; since scopeFlags is at most 14, 14 >> 3
        // is 1 and 1 & 14 is 0, so the flag argument is always 1573296.
        AsyncImages.render(selectedCategory, "Media Still", androidx.compose.foundation.layout.obltqeai.klgyny, null, null, null, scale,
                0.0f, null, 0, composer, scopeFlags >> 3 & 14 | 1573296, 952);
        if (ComposeGroups.endBoxAndTrace(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
