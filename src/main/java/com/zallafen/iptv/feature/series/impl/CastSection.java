/*
 * Renders a cast block for a lazy list item: a column, spaced 6 apart and aligned to the start,
 * holds a "Cast" heading and a horizontal lazy row with one entry per key of the captured map.
 * Content builds the column's layout node by hand: it sets the measure policy, composition locals
 * and composite key hash, then emits the heading and the row as its children. SeriesItemContent3
 * builds the content for each index from the same key list and map, so the entry count and the
 * entries agree.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.Arrangements;
import unnamed.ColorPalette;
import unnamed.ComposerGroups;
import unnamed.CompositeKeyHashes;
import unnamed.ContentMaterializer;
import unnamed.LayoutKt;
import unnamed.ListContentType;
import unnamed.SeriesItemContent3;
import unnamed.SkippableUpdater;
import unnamed.TextComponent;
import unnamed.ThemedContentKt;
import unnamed.Updater;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class CastSection extends Lambda implements Function3 {
    /**
     * Its keys decide the row's entries, and the whole map is handed to SeriesItemContent3; it is
     * stored as given and read only inside the LazyRow lambda.
     */
    public final Map<String, String> $cast;

    public CastSection(Map<String, String> map) {
        super(3);
        this.$cast = map;
    }

    /**
     * Unboxes the changed flags from Number and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Content((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Takes a LazyItemScope receiver, checked non-null first. The replaceable groups and the node
     * started below are not closed anywhere else in this method, so any new child must be emitted
     * before the final ComposerGroups.endContentGroups call.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the changed flags match this pattern and the composer reports it may skip, the
        // earlier output is kept and nothing below runs, tracing included.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are emitted only while a trace is in progress; the matching traceEventEnd
        // is at the end of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1953802224, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:498)");
        }
        Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(6);
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion modifier = Modifier.Companion;
        // The column policy comes from the 6-unit spacing and start alignment, so the heading and
        // the row stack with 6 between them.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(modifier);
        // Compose needs a real Applier here; invalidApplier reports a mismatch before any node is
        // touched.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created from the factory; on recomposition the
        // existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged hash causes no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHashes.update(currentCompositeKeyHash, updater, currentCompositeKeyHash, keyHashSetter);
        }
        // Runs the column's modifier materializer before its children are emitted.
        ContentMaterializer.materialize(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // The heading is white at 60% alpha, 13 sp and semibold, in the font family read from
        // LocalAppFontFamily at this point in composition.
        TextComponent.text("Cast", null, ColorPalette.withAlpha(ColorPalette.WHITE, 0.6f), TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), composer.consume(ThemedContentKt.getLocalAppFontFamily()), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
        // Copied to a final local so that the anonymous LazyRow builder can capture it.
        final Map<String, String> map = this.$cast;
        // Horizontal row with one entry per cast key
        LazyDslKt.LazyRow(null, null, null, false, Arrangements.spacedBy(12), null, null, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                LazyListScope lazyRow = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
                Map<String, String> map2 = map;
                // The keys are copied into a list each time the row builder runs, giving indices 0
                // to size-1 in the map's key iteration order. An empty map yields zero entries
                // while the heading still shows.
                List keys = CollectionsKt.toList(map2.keySet());
                // The same keys list goes to ListContentType and SeriesItemContent3, so index n
                // means the same key in both; for example, keys [A, B] give two items, and item 1
                // is built for B.
                lazyRow.items(keys.size(), null, new ListContentType(keys), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SeriesItemContent3(keys, map2)));
                return Unit.INSTANCE;
            }
        }, composer, 24576, 239);
        // traceEventEnd runs only when this call returns true, closing the trace started above.
        if (ComposerGroups.endContentGroups(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
