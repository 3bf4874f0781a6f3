/*
 * Draws a card column's content as one full-size box with four layers stacked in order: the series
 * image, a "TRAILER" label at the top start, a round play badge in the centre, and a caption strip
 * along the bottom showing the title. Content builds each box's layout node by hand: it starts
 * replaceable groups, creates or reuses the node, sets the measure policy, composition locals and
 * key hash, then emits the children. The outer box and the caption box place their children
 * top-start, while the badge box centres its icon. The image is the series backdrop, or the cover
 * when the backdrop is blank.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.layout.ColumnScope;
import unnamed.AsyncImageKt;
import unnamed.BackgroundKt;
import unnamed.Borders;
import unnamed.ColorPalette;
import unnamed.CompositeKeyHashes;
import unnamed.ContentMaterializer;
import unnamed.Gradients;
import unnamed.GroupEndHelper;
import unnamed.IconComponent;
import unnamed.LayoutKt;
import unnamed.NodeUpdates;
import unnamed.PaddingKt;
import unnamed.RoundedCornerShapeKt;
import unnamed.SizeKt;
import unnamed.SkippableUpdater;
import unnamed.TextComponent;
import unnamed.ThemedContentKt;
import unnamed.Updater;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

import com.zallafen.iptv.core.model.SeriesInfo;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class SeriesBackdropCard extends Lambda implements Function3 {
    /**
     * Only the backdrop and cover strings of its details are read, to pick the image.
     */
    public final SeriesInfo $seriesInfo;
    /**
     * The text drawn in the bottom caption strip.
     */
    public final String $title;

    public SeriesBackdropCard(SeriesInfo seriesInfo, String str) {
        super(3);
        this.$seriesInfo = seriesInfo;
        this.$title = str;
    }

    /**
     * Unboxes the changed flags from Number and always returns Unit.INSTANCE, whatever was drawn.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Content((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Expects a ColumnScope receiver from the enclosing card; it is checked non-null and otherwise
     * unused, since the box just fills the available size.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(ColumnScope card, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // When the changed flags match this pattern and the composer may skip, the earlier output
        // is kept and nothing below runs.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-937643354, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:440)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        // Shared by the outer box and the image, so the image covers the whole box.
        Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
        // Reused for the outer box's policy, the TRAILER label's position and the caption box's
        // policy.
        Alignment baseAlignment = Alignment.Companion.getTopStart();
        composer.startReplaceableGroup(733328855);
        // The false argument keeps the box from passing its minimum constraints down to its
        // children.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(baseAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambda boxContent = LayoutKt.modifierMaterializerOf(fillElement);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is created; on recomposition the existing one is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        // The three setters are kept in locals because the badge and caption nodes below reuse
        // them through NodeUpdates.setPolicyAndLocals.
        Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(updater, measurePolicy, measurePolicySetter);
        Function2<ComposeUiNode, CompositionLocalMap, Unit> localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(updater, currentCompositionLocalMap, localMapSetter);
        Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered
        // value.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHashes.update(currentCompositeKeyHash, updater, currentCompositeKeyHash, keyHashSetter);
        }
        // Runs the outer box's modifier materializer before any layer is emitted.
        ContentMaterializer.materialize(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Fall back to the cover image when there is no backdrop
        String backdrop = this.$seriesInfo.getDetails().getBackdrop();
        // Blank means empty or whitespace only; for example, a backdrop of "  " with a non-blank
        // cover shows the cover.
        if (StringsKt.isBlank(backdrop)) {
            backdrop = this.$seriesInfo.getDetails().getCover();
        }
        // The image call sits in its own replaceable group, so whether it appears or not between
        // compositions does not shift the slots of the layers after it.
        composer.startReplaceableGroup(1431249818);
        if (!StringsKt.isBlank(backdrop)) {
            // Skipped when both strings are blank, leaving only the overlays; Crop scales the
            // image to fill the box and trims the overflow.
            AsyncImageKt.AsyncImage(backdrop, null, fillElement, null, null, null, null, null, null, null, ContentScale.Companion.getCrop(), 0.0f, null, 0, composer, 0, 0, 15352);
        }
        composer.endReplaceableGroup();
        long onSurface = ColorPalette.WHITE;
        FontWeight textWeight = FontWeight.Companion.getSemiBold();
        long labelSize = TextUnitKt.getSp(8);
        // An 8 sp semibold white label at the top start, inset 6 from the edges; unlike the title,
        // it passes no font family.
        TextComponent.text("TRAILER", boxScope.align(PaddingKt.padding(modifier, 6), baseAlignment), onSurface, labelSize, null, textWeight, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        // The badge is 28 square, and the corner radius of 14 below is half of 28, so the rounded
        // shape is a circle.
        Modifier iconSize = SizeKt.size(modifier, 28);
        // The clip and the border below both take RoundedCornerShapeKt.RoundedCornerShape(cornerRadius), so they keep the same
        // outline. Change the radius here rather than in only one of the calls.
        float cornerRadius = 14;
        Modifier clipped = ClipKt.clip(iconSize, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius));
        // The background uses a rectangle shape, but the clip applied before it trims it to the
        // circle; it is black at 50% alpha.
        Modifier withBackground = BackgroundKt.background(clipped, ColorPalette.withAlpha(ColorPalette.BLACK, 0.5f), RectangleShapeKt.getRectangleShape());
        long foregroundColor = ColorPalette.WHITE;
        // A white border 1 wide is drawn over the background, along the same circle.
        Modifier bordered = Borders.border(withBackground, 1, foregroundColor, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius));
        Alignment iconAlignment = Alignment.Companion.getCenter();
        Modifier iconBoxModifier = boxScope.align(bordered, iconAlignment);
        // The two groups and the node started from here are closed by the end calls after the
        // icon, in reverse order.
        composer.startReplaceableGroup(733328855);
        MeasurePolicy iconMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(iconAlignment, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Function3 iconBoxContent = LayoutKt.modifierMaterializerOf(iconBoxModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // Writes the badge node's measure policy and locals using the setters kept from the outer
        // box.
        Composer iconUpdater = NodeUpdates.setPolicyAndLocals(composer, iconMeasurePolicy, measurePolicySetter, currentCompositionLocalMap2, localMapSetter);
        if (iconUpdater.getInserting() || !Intrinsics.areEqual(iconUpdater.rememberedValue(), currentCompositeKeyHash2)) {
            CompositeKeyHashes.update(currentCompositeKeyHash2, iconUpdater, currentCompositeKeyHash2, keyHashSetter);
        }
        // Unlike the outer box, the materializer is invoked directly and its content group is
        // opened by hand on the next line.
        iconBoxContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // A 16-square white icon centred in the 28 badge, leaving 6 on each side: (28 - 16) / 2 =
        // 6.
        IconComponent.draw(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), null, SizeKt.size(modifier, 16), foregroundColor, composer, 3504, 0);
        composer.endReplaceableGroup();
        // The order matters: the content group, then the node, then the two groups from above; a
        // mismatch here would put the composer's groups out of step.
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Captured into a final local before the caption is built.
        final String str = this.$title;
        // The caption box fills the width and gets a background built from a two-entry qd array,
        // qd.lls then qd.vdb at 0.8f. It is aligned with Alignment.Companion.getBottomCenter() inside the card.
        Modifier captionModifier = boxScope.align(PaddingKt.padding(androidx.compose.foundation.BackgroundKt.background(SizeKt.fillMaxWidth(modifier, 1.0f), Gradients.vertical(ColorPalette.withAlpha(ColorPalette.BLACK, 0.0f), ColorPalette.withAlpha(ColorPalette.BLACK, 0.8f)), RectangleShapeKt.getRectangleShape(), 1.0f), 6), Alignment.Companion.getBottomCenter());
        composer.startReplaceableGroup(733328855);
        // The caption box places its single text child top-start.
        MeasurePolicy captionMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(baseAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        ComposableLambda captionContent = LayoutKt.modifierMaterializerOf(captionModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // The same helper writes the caption node's policy and locals with the setters kept from
        // the outer box.
        Composer captionUpdater = NodeUpdates.setPolicyAndLocals(composer, captionMeasurePolicy, measurePolicySetter, currentCompositionLocalMap3, localMapSetter);
        if (captionUpdater.getInserting() || !Intrinsics.areEqual(captionUpdater.rememberedValue(), currentCompositeKeyHash3)) {
            CompositeKeyHashes.update(currentCompositeKeyHash3, captionUpdater, currentCompositeKeyHash3, keyHashSetter);
        }
        ContentMaterializer.materialize(0, captionContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // composer.consume(ThemedContentKt.getLocalAppFontFamily()) reads the current value of that composition local here, so the
        // title follows whatever an enclosing provider supplies.
        TextComponent.text(str, null, foregroundColor, TextUnitKt.getSp(9), null, textWeight, composer.consume(ThemedContentKt.getLocalAppFontFamily()), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130962);
        // traceEventEnd runs only when this call returns true, pairing with the traceEventStart
        // above.
        if (GroupEndHelper.endGroupsAndCheckTrace(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
