/*
 * Draws the inside of a trailer card as one full-size box that stacks, in order, the artwork
 * image, a bold "TRAILER" label at the top left, a centered round play icon, and a genre caption
 * at the bottom over a gradient. Each of the three boxes follows the same node steps: remember a
 * measure policy, open groups, create or reuse a layout node, set the policy, composition locals
 * and key hash, then materialize its modifier and emit children. Group and node starts must stay
 * balanced with their ends, so moving or removing a box means moving the matching end calls too.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import unnamed.AsyncImageKt;
import unnamed.BackgroundKt;
import unnamed.Borders;
import unnamed.ColorPalette;
import unnamed.CompositeKeyHashes;
import unnamed.ContentMaterializer;
import unnamed.GroupEndHelper;
import unnamed.Gradients;
import unnamed.GroupEnds;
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

public final class VodDetailCard extends Lambda implements Function3 {
    /**
     * Used as the artwork image source; when it is blank the card shows only the label, icon and
     * caption.
     */
    public final String $subtitle;
    /**
     * Shown as the bottom caption text.
     */
    public final String $genre;

    public VodDetailCard(String subtitle, String genre) {
        super(3);
        this.$subtitle = subtitle;
        this.$genre = genre;
    }

    @Override
    public final Object invoke(Object card, Object composer, Object changed) {
        // Bridges the generic Function3 call by unboxing the flags and forwarding to the typed
        // composable.
        invoke((ColumnScope) card, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ColumnScope card, Composer composer, int changed) {
        // The receiver is the Card's column scope; a null receiver fails here before any
        // composition work is done.
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        // When the changed flags show no relevant input change and the composer allows skipping,
        // the card keeps its previous content and nothing below runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are emitted only while a trace is in progress, and the start here pairs
        // with traceEventEnd at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(40736334, changed, -1, "com.zallafen.iptv.feature.vod.impl.VodDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodDetailScreen.kt:392)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // One fill modifier is reused for both the outer box and the image, so the artwork covers
        // the whole card.
        Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
        String genre = this.$genre;
        // Outer box holding the artwork, the label, the play icon and the caption.
        composer.startReplaceableGroup(733328855);
        Alignment topStart = Alignment.Companion.getTopStart();
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda materializer = LayoutKt.modifierMaterializerOf(fillModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The first composition creates the node; later compositions reuse the existing one.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl(composer);
        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(composerConstructor_impl, measurePolicy, setMeasurePolicy);
        Function2<ComposeUiNode, CompositionLocalMap, Unit> setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setResolvedCompositionLocals);
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only for a new node or when the remembered hash differs, which
        // avoids a redundant update on every recomposition.
        if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHashes.update(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
        }
        // Materializes the outer box's modifier before any of its children are emitted.
        ContentMaterializer.materialize(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // The image sits in its own replaceable group, so it can appear or vanish as the value
        // turns blank or non-blank without shifting the slots of the children that follow.
        composer.startReplaceableGroup(1491384762);
        String imageUrl = this.$subtitle;
        // For example, "" or "   " skips the image, because isBlank treats whitespace-only strings
        // as blank.
        if (!StringsKt.isBlank(imageUrl)) {
            // Crop scaling fills the card and trims any overflow instead of leaving empty bands.
            AsyncImageKt.AsyncImage(imageUrl, null, fillModifier, null, null, null, null, null, null, null, ContentScale.Companion.getCrop(), 0.0f, null, 0, composer, 0, 0, 15296);
        }
        composer.endReplaceableGroup();
        long labelColor = ColorPalette.WHITE;
        FontWeight fontWeight = FontWeight.Companion.getBold();
        long labelSize = TextUnitKt.getSp(8);
        float padding = 6;
        // The label is aligned top-start in the outer box with padding 6, and drawn white, bold,
        // at 8 sp.
        TextComponent.text("TRAILER", boxScopeInstance.align(PaddingKt.padding(companion, padding), topStart), labelColor, labelSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        // Centered round play icon box.
        Modifier iconBoxSize = SizeKt.size(companion, 28);
        float iconCorner = 14;
        // A corner radius of 14 on a 28 box makes a full circle, because the radius is half the
        // side.
        Modifier iconBoxClip = ClipKt.clip(iconBoxSize, RoundedCornerShapeKt.RoundedCornerShape(iconCorner));
        long scrim = ColorPalette.BLACK;
        // Black at half alpha behind the icon keeps it visible on bright artwork.
        Modifier iconBoxBackground = BackgroundKt.background(iconBoxClip, ColorPalette.withAlpha(scrim, 0.5f), RectangleShapeKt.getRectangleShape());
        long accentColor = ColorPalette.WHITE;
        // The border, width 1 in the accent color, follows the same rounded shape as the clip.
        Modifier iconBoxBorder = Borders.border(iconBoxBackground, 1, accentColor, RoundedCornerShapeKt.RoundedCornerShape(iconCorner));
        Alignment center = Alignment.Companion.getCenter();
        Modifier iconBoxModifier = boxScopeInstance.align(iconBoxBorder, center);
        composer.startReplaceableGroup(733328855);
        MeasurePolicy iconMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int iconCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap iconCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposableLambda iconMaterializer = LayoutKt.modifierMaterializerOf(iconBoxModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // Receives the same policy and locals setters as the outer box, followed by the same
        // conditional key-hash update.
        Composer iconComposer = NodeUpdates.setPolicyAndLocals(composer, iconMeasurePolicy, setMeasurePolicy, iconCompositionLocalMap, setResolvedCompositionLocals);
        if (iconComposer.getInserting() || !Intrinsics.areEqual(iconComposer.rememberedValue(), iconCompositeKeyHash)) {
            CompositeKeyHashes.update(iconCompositeKeyHash, iconComposer, iconCompositeKeyHash, setCompositeKeyHash);
        }
        iconMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // The play icon is 16 inside a 28 box, leaving 6 on each side, and uses the accent color.
        IconComponent.draw(PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE), null, SizeKt.size(companion, 16), accentColor, composer, 3504, 0);
        GroupEnds.endNode(composer);
        // Bottom caption over a darkening gradient.
        Modifier captionWidth = SizeKt.fillMaxWidth(companion, 1.0f);
        long[] gradientColors = new long[2];
        long gradientStart = ColorPalette.TRANSPARENT;
        gradientColors[0] = gradientStart;
        // The two colors, fully transparent and then black at 0.8 alpha, are passed in that order
        // to Gradients.vertical.
        long gradientEnd = ColorPalette.withAlpha(scrim, 0.8f);
        gradientColors[1] = gradientEnd;
        // Modifier order matters here: the gradient is drawn across the full width before padding
        // is applied, so the 6 padding insets the text but not the gradient. The box is aligned
        // bottom-start through the outer box's scope, making it a sibling of the icon box.
        Modifier captionModifier = boxScopeInstance.align(PaddingKt.padding(androidx.compose.foundation.BackgroundKt.background(captionWidth, Gradients.vertical(gradientColors), RectangleShapeKt.getRectangleShape(), 1.0f), padding), Alignment.Companion.getBottomStart());
        composer.startReplaceableGroup(733328855);
        MeasurePolicy captionMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int captionCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap captionCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposableLambda captionMaterializer = LayoutKt.modifierMaterializerOf(captionModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer captionComposer = NodeUpdates.setPolicyAndLocals(composer, captionMeasurePolicy, setMeasurePolicy, captionCompositionLocalMap, setResolvedCompositionLocals);
        if (captionComposer.getInserting() || !Intrinsics.areEqual(captionComposer.rememberedValue(), captionCompositeKeyHash)) {
            CompositeKeyHashes.update(captionCompositeKeyHash, captionComposer, captionCompositeKeyHash, setCompositeKeyHash);
        }
        ContentMaterializer.materialize(0, captionMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // The caption shows the genre, bold, at 9 sp, in the accent color, with the font family
        // read from the app's composition local.
        TextComponent.text(genre, null, accentColor, TextUnitKt.getSp(9), null, fontWeight, composer.consume(ThemedContentKt.getLocalAppFontFamily()), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130962);
        // Closes the open box groups and reports whether tracing is on.
        if (GroupEndHelper.endGroupsAndCheckTrace(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
