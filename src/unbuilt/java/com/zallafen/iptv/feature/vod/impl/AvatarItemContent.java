package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import unnamed.AlignmentTypes;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.AsyncImages;
import unnamed.BorderModifiers;
import unnamed.BoxGroups;
import unnamed.BoxLayout;
import unnamed.ClipModifiers;
import unnamed.Colors;
import unnamed.ColumnGroups;
import unnamed.ColumnLayout;
import unnamed.CompositeKeyUpdates;
import unnamed.ContentScales;
import unnamed.ContentScales$Companion$Fill;
import unnamed.FloatAnimations;
import unnamed.FocusStates;
import unnamed.FontFamily;
import unnamed.FontWeights;
import unnamed.Function4;
import unnamed.InteractionSource;
import unnamed.InteractionSources;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LayoutMaterializers;
import unnamed.LazyItemScope;
import unnamed.MeasurePolicy;
import unnamed.ModifierMaterializers;
import unnamed.NodeUpdaters;
import unnamed.RectangleShapes;
import unnamed.RoundShape;
import unnamed.RoundedShapes;
import unnamed.ScaleModifiers;
import unnamed.StringChecks;
import unnamed.StringConcat;
import unnamed.TextUnits;
import unnamed.Texts;
import unnamed.ThemeLocals;
import unnamed.UiNodes;
import unnamed.UiNodes$Companion$SetCompositeKeyHash;
import unnamed.UiNodes$Companion$SetCompositionLocals;
import unnamed.UiNodes$Companion$SetMeasurePolicy;
import unnamed.Unit;

/**
 * Renders one item of a lazy list: a circular avatar image above a name label, scaled up and
 * highlighted while focused.
 */
public final class AvatarItemContent extends Lambda implements Function4 {
    public final List<String> $names;
    public final Map<String, String> $avatarUrls;

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Unboxes the generic lazy-list arguments and passes them to renderItem.
        renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderItem(LazyItemScope $this$items, int index, Composer composer, int changed) {
        try {
            // If the caller did not report whether index changed, ask the composer and record 32
            // for changed or 16 for unchanged in those bits.
            if ((changed & 0x70) == 0) {
                changed |= composer.changed(index) ? 32 : 16;
            }
            // When the checked bits show no change and the composer allows skipping, the whole
            // item is skipped and its earlier output is kept.
            if ((changed & 0x2d1) == 144 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(853119961, changed, -1,
                            "com.zallafen.iptv.feature.vod.impl.VodDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodDetailScreen.kt:529)");
                }
                String name = this.$names.get(index);
                // Avatar generated from the name. The name is URL-encoded so spaces and symbols
                // stay intact inside the query string.
                String fallbackUrl = StringConcat.concat("https://ui-avatars.com/api/?name=",
                        URLEncoder.encode(name, "UTF-8"),
                        "&background=2d2d44&color=fff&rounded=true&size=200&bold=true&font-size=0.4");
                // A missing or blank entry in avatarUrls falls back to the generated avatar, so a
                // blank URL never reaches the image loader.
                String imageUrl = $avatarUrls.get(name);
                if (imageUrl != null) {
                    if (StringChecks.isBlank(imageUrl)) {
                        imageUrl = fallbackUrl;
                    }
                    if (imageUrl == null) {
                        imageUrl = fallbackUrl;
                    }
                } else {
                    imageUrl = fallbackUrl;
                }
                // The interaction source is remembered across recompositions. A new one on each
                // pass would lose the focus state it tracks.
                composer.startReplaceableGroup(1491393445);
                Object remembered = composer.rememberedValue();
                InteractionSource interactionSource = (InteractionSource) (remembered == Composer.Companion_2.getEmpty()
                        ? InteractionSources.remember(composer)
                        : remembered);
                composer.endReplaceableGroup();
                State<Boolean> isFocused = FocusStates.collectIsFocused(interactionSource, composer, 6);
                // A focused item grows to 108% of its size, and the change is animated rather than
                // applied at once.
                State<Float> scale = FloatAnimations.animateFloat(isFocused.getValue().booleanValue() ? 1.08F : 1.0F,
                        null, 0.0F, "cast", null, composer, 3072, 22);
                // Static alignment values read through a typed null reference.
                AlignmentTypes.Horizontal centerHorizontally = ((Alignments.Companion) null).centerHorizontally;
                Arrangements.Spaced arrangement = Arrangements.spacedBy(6);
                androidx.compose.ui.vdok.ulov modifierBase = androidx.compose.ui.vdok.ulov.vdb;
                // The same interaction source is passed to both wrapping modifiers, so the focus
                // they report drives isFocused and the scale. The click action does nothing.
                androidx.compose.ui.vdok columnModifier = FocusableKt.vdb(androidx.compose.foundation.lls.vdb(
                        ScaleModifiers.scale(androidx.compose.foundation.layout.obltqeai.rd(modifierBase, 70),
                                ((Number) scale.getValue()).floatValue()),
                        interactionSource, null, false, null, AvatarItemContentAction.INSTANCE, 28),
                        interactionSource, 1);
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, centerHorizontally, composer,
                        54);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                obltqeai$ulov nodeConstructor = UiNodes.Companion.constructor;
                ComposableLambda columnContent = LayoutMaterializers.materializerOf(columnModifier);
                // Fails fast if the composer is not building a UI node tree.
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A layout node is created only on first composition. Later passes reuse the
                // existing node.
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Composer columnComposer = Updater.constructor_impl(composer);
                UiNodes$Companion$SetMeasurePolicy setMeasurePolicy = UiNodes.Companion.setMeasurePolicy;
                Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
                UiNodes$Companion$SetCompositionLocals setCompositionLocals = UiNodes.Companion.setCompositionLocals;
                Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setCompositionLocals);
                UiNodes$Companion$SetCompositeKeyHash setCompositeKeyHash = UiNodes.Companion.setCompositeKeyHash;
                // The composite key hash is written only on insertion or when it differs from the
                // stored one, so it is not rewritten on every recomposition.
                if (columnComposer.getInserting()
                        || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                    CompositeKeyUpdates.apply(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash,
                            setCompositeKeyHash);
                }
                ModifierMaterializers.materialize(0, columnContent,
                        SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                androidx.compose.ui.vdok boxBase = androidx.compose.foundation.layout.obltqeai.ivio(modifierBase, 54);
                RoundShape circle = RoundedShapes.circle;
                androidx.compose.ui.vdok clipped = ClipModifiers.clip(boxBase, circle);
                long highlight = Colors.highlight;
                // The circle clip comes before the background and border, so both follow the
                // circular outline. The border shows only while the item is focused.
                androidx.compose.ui.vdok boxModifier = BorderModifiers.border(androidx.compose.foundation.klgyny.vdb(
                        clipped, Colors.withAlpha(highlight, 0.1F), RectangleShapes.rectangle), 2,
                        isFocused.getValue().booleanValue() ? highlight : Colors.transparent, circle);
                composer.startReplaceableGroup(733328855);
                MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(((Alignments.Companion) null).center, false,
                        composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int boxCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                ComposableLambda boxContent = LayoutMaterializers.materializerOf(boxModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                Composer boxComposer = NodeUpdaters.setPolicyAndLocals(composer, boxPolicy, setMeasurePolicy,
                        boxCompositionLocalMap, setCompositionLocals);
                if (boxComposer.getInserting()
                        || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxCompositeKeyHash)) {
                    CompositeKeyUpdates.apply(boxCompositeKeyHash, boxComposer, boxCompositeKeyHash,
                            setCompositeKeyHash);
                }
                ModifierMaterializers.materialize(0, boxContent,
                        SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                ContentScales$Companion$Fill fill = ContentScales.Companion.fill;
                // The image fills the box and is cropped by the circle clip. The name also serves
                // as the image's content description.
                AsyncImages.asyncImage(imageUrl, name, androidx.compose.foundation.layout.obltqeai.klgyny, null, null,
                        null, fill, 0.0F, null, 0, composer, 1573248, 952);
                // Closes the box groups opened above. Every start must be paired with an end, or
                // the composer's group structure becomes unbalanced.
                BoxGroups.end(composer);
                FontFamily fontFamily = composer.consume(ThemeLocals.localFontFamily);
                long fontSize = TextUnits.sp(9);
                // The label is bright and bold while focused, and dimmer with medium weight
                // otherwise.
                Texts.text(name, null,
                        isFocused.getValue().booleanValue() ? highlight : Colors.withAlpha(highlight, 0.6F), fontSize,
                        null, isFocused.getValue().booleanValue() ? FontWeights.bold : FontWeights.medium, fontFamily,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120722);
                // Closes the column groups and reports whether tracing was active, so
                // traceEventEnd pairs with the traceEventStart above.
                if (ColumnGroups.endAndCheckTrace(composer)) {
                    ComposerKt.traceEventEnd();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    public AvatarItemContent(List<String> $names, Map<String, String> $avatarUrls) {
        super(4);
        this.$names = $names;
        this.$avatarUrls = $avatarUrls;
    }

    // Passes checked exceptions (such as the one declared by URLEncoder.encode) through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
